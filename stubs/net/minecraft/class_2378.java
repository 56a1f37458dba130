// Stand-in for Minecraft's class_2378 (Registry): entries by id, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    /** The id of an entry, or null when it is not registered. */
    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    /** The entry under an id, or null. */
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }
}
