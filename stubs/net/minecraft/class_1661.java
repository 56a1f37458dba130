// Stand-in for Minecraft's class_1661 (PlayerInventory): 36 main slots, 4 armour slots and the off hand (slot 40).
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    static final int OFF_HAND_SLOT = 40;
    private final class_1657 player;
    private final class_1799[] stacks = new class_1799[41];
    public int field_7545;

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    /**
     * Fills matching stacks in the main slots, then empty ones; true when all of the stack went in.
     * The stack passed in is left with what did not fit.
     */
    public boolean method_7394(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int slot = 0; slot < 36 && !stack.method_7960(); slot++) {
                class_1799 present = stacks[slot];
                if (pass == 0 && !present.method_7960() && class_1799.method_31577(present, stack)) {
                    int moved = Math.min(stack.method_7947(), present.method_7914() - present.method_7947());
                    present.method_7939(present.method_7947() + moved);
                    stack.method_7934(moved);
                } else if (pass == 1 && present.method_7960()) {
                    stacks[slot] = stack.method_7972();
                    stack.method_7939(0);
                }
            }
        }
        return stack.method_7960();
    }

    /** The inventory tick of every carried stack. */
    public void method_7381() {
        for (int slot = 0; slot < stacks.length; slot++) {
            if (!stacks[slot].method_7960()) {
                stacks[slot].method_7909().method_7888(stacks[slot], player.method_37908(), player, slot, slot == field_7545);
            }
        }
    }
}
