// Stand-in for Minecraft's class_4943 (Models): the flat and the handheld item models.
package net.minecraft;

public class class_4943 {
    public static final class_4942 field_22938 = new class_4942(class_2960.method_60654("item/generated"));
    public static final class_4942 field_22939 = new class_4942(class_2960.method_60654("item/handheld"));
}
