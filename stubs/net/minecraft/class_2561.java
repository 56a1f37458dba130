// Stand-in for Minecraft's class_2561 (Text).
package net.minecraft;

import java.util.List;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text, null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }

    /** The text's own part alone: the literal, or the translation of the key. */
    String method_10851();

    List<class_2561> method_10855();

    class_2583 method_10866();

    /** Joins this text and its siblings. */
    default String getString() {
        StringBuilder out = new StringBuilder(method_10851());
        for (class_2561 sibling : method_10855()) {
            out.append(sibling.getString());
        }
        return out.toString();
    }
}
