// Stand-in for Minecraft's class_124 (Formatting): the colours and styles the mod uses.
package net.minecraft;

public enum class_124 {
    field_1062(0x00AAAA), // DARK_AQUA
    field_1079(0xAA0000), // DARK_RED
    field_1064(0xAA00AA), // DARK_PURPLE
    field_1080(0xAAAAAA), // GRAY
    field_1063(0x555555), // DARK_GRAY
    field_1078(0x5555FF), // BLUE
    field_1060(0x55FF55), // GREEN
    field_1075(0x55FFFF), // AQUA
    field_1061(0xFF5555), // RED
    field_1067(null), // BOLD
    field_1056(null); // ITALIC

    final Integer color;

    class_124(Integer color) {
        this.color = color;
    }
}
