// Stand-in for Minecraft's class_1294 (StatusEffects): the effects the mod uses.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5904 = of("speed");
    public static final class_6880<class_1291> field_5909 = of("slowness");
    public static final class_6880<class_1291> field_5913 = of("jump_boost");
    public static final class_6880<class_1291> field_5924 = of("regeneration");
    public static final class_6880<class_1291> field_5918 = of("fire_resistance");
    public static final class_6880<class_1291> field_5923 = of("water_breathing");
    public static final class_6880<class_1291> field_5919 = of("blindness");
    public static final class_6880<class_1291> field_5911 = of("weakness");
    public static final class_6880<class_1291> field_5898 = of("absorption");
    public static final class_6880<class_1291> field_5927 = of("conduit_power");
    public static final class_6880<class_1291> field_5900 = of("dolphins_grace");
    public static final class_6880<class_1291> field_38092 = of("darkness");

    /**
     * Wraps a bare effect in a holder without registering it, unlike Minecraft, which registers
     * each effect.
     */
    private static class_6880<class_1291> of(String name) {
        return new class_6880<>(new class_1291(name));
    }
}
