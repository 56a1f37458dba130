// Stand-in for Minecraft's class_811 (ModelTransformationMode).
package net.minecraft;

public enum class_811 {
    field_4317, // GUI
    field_4318, // GROUND
    field_4319 // FIXED
}
