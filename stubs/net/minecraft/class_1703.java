// Stand-in for Minecraft's class_1703 (ScreenHandler): the slots of an open screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    final List<class_1735> slots = new ArrayList<>();

    public class_1735 method_7611(int index) {
        return slots.get(index);
    }
}
