// Stand-in for Minecraft's class_4284 (DataFixTypes): no data fixing is done.
package net.minecraft;

public enum class_4284 {
}
