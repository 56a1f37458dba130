// Stand-in for Minecraft's class_2583 (Style): a colour and formatting flags.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, EnumSet.noneOf(class_124.class));
    private final Integer color;
    private final Set<class_124> formattings;

    private class_2583(Integer color, Set<class_124> formattings) {
        this.color = color;
        this.formattings = formattings;
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb, formattings);
    }

    /** A colour formatting replaces the colour; any other is added to the flags. */
    public class_2583 method_10977(class_124 formatting) {
        Set<class_124> flags = EnumSet.copyOf(formattings);
        if (formatting.color == null) {
            flags.add(formatting);
            return new class_2583(color, flags);
        }
        return new class_2583(formatting.color, flags);
    }

    public Integer method_10973() {
        return color;
    }

    public Set<class_124> formattings() {
        return formattings;
    }
}
