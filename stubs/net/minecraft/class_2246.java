// Stand-in for Minecraft's class_2246 (Blocks): the vanilla blocks the mod places.
package net.minecraft;

public class class_2246 {
    /**
     * Air gets bare settings, without Minecraft's replaceable, no-collision and drops-nothing
     * flags.
     */
    public static final class_2248 field_10124 = register("air", class_4970.class_2251.method_9637());
    public static final class_2248 field_10499 = register("barrier", class_4970.class_2251.method_9637().method_9629(-1.0f, 3600000.8f));
    public static final class_2248 field_10174 = register("sea_lantern", class_4970.class_2251.method_9637().method_9632(0.3f));
    public static final class_2248 field_10382 = register("water", class_4970.class_2251.method_9637().method_9632(100.0f));
    public static final class_2248 field_10502 = register("conduit", class_4970.class_2251.method_9637().method_9632(3.0f).method_22488());

    private static class_2248 register(String id, class_4970.class_2251 settings) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(id), new class_2248(settings));
    }
}
