// Stand-in for Minecraft's class_1839 (UseAction).
package net.minecraft;

public enum class_1839 {
    field_8952, // NONE
    field_8950, // EAT
    field_8953 // BOW
}
