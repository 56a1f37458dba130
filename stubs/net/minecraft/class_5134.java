// Stand-in for Minecraft's class_5134 (EntityAttributes): max health only.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = new class_6880<>(new class_1320(20.0));
}
