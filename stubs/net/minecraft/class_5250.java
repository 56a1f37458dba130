// Stand-in for Minecraft's class_5250 (MutableText): a literal or translatable text with siblings and a style.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String literal;
    private final String key;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    /** Translations from every assets/<namespace>/lang/en_us.json on the class path; a missing key reads as itself. */
    private static synchronized String translate(String key) {
        // This stub loads the table once on first use and never reloads it, and it reads only
        // en_us.json files, whatever language Minecraft would have selected.
        if (language == null) {
            language = new HashMap<>();
            class_3300.method_14488("assets", "lang", id -> id.method_12832().endsWith("/en_us.json"))
                    .values().forEach(json -> language.putAll(new Gson().<Map<String, String>>fromJson(json, new TypeToken<Map<String, String>>() { }.getType())));
        }
        return language.getOrDefault(key, key);
    }

    @Override
    public String method_10851() {
        return literal != null ? literal : translate(key);
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.method_10977(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) {
            method_27692(formatting);
        }
        return this;
    }
}
