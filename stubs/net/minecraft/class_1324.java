// Stand-in for Minecraft's class_1324 (EntityAttributeInstance): a base value plus modifiers by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final double base;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_6880<class_1320> attribute) {
        this.base = attribute.value().fallback;
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void method_6200(class_2960 id) {
        modifiers.remove(id);
    }

    public double method_6194() {
        // Sums modifier values onto the base without clamping, unlike Minecraft's attribute value.
        return base + modifiers.values().stream().mapToDouble(class_1322::value).sum();
    }
}
