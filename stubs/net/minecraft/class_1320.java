// Stand-in for Minecraft's class_1320 (EntityAttribute): an attribute and its default value.
package net.minecraft;

public class class_1320 {
    final double fallback;

    class_1320(double fallback) {
        this.fallback = fallback;
    }
}
