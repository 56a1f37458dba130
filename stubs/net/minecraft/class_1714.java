// Stand-in for Minecraft's class_1714 (CraftingScreenHandler): the result in slot 0, then the 3x3 grid.
package net.minecraft;

public class class_1714 extends class_1703 {
    public class_1714(int syncId, class_1661 playerInventory) {
        for (int i = 0; i < 10; i++) {
            slots.add(new class_1735());
        }
    }
}
