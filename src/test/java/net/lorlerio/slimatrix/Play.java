/*
 * Static helpers the tests share. They run server ticks, look up the mod's worlds by name, put
 * items in slots, and read chat messages and tooltips back as plain strings.
 */
package net.lorlerio.slimatrix;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/** What the tests do on the stand-in host as a player or the game would. */
final class Play {
    private Play() {
    }

    /**
     * Calls method_3748 once per tick; a count of zero or less does nothing.
     */
    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.method_3748();
        }
    }

    static class_3218 world(MinecraftServer server, String name) {
        return server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("slimatrix", name)));
    }

    /**
     * Replaces whatever the slot held with a new one-item stack and returns that same stack. Tests
     * can then change its count or call its hooks directly.
     */
    static class_1799 give(class_1657 player, int slot, class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.method_31548().method_5447(slot, stack);
        return stack;
    }

    /**
     * Throws if the player has no messages, since the index would then be −1.
     */
    static String lastMessage(class_1657 player) {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    /**
     * Collects only the lines the item itself adds, using a fixed context and tooltip type, and
     * returns them as plain strings.
     */
    static List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_7851(stack, class_1792.class_9635.field_51353, lines, class_1836.field_41070);
        return lines.stream().map(class_2561::getString).toList();
    }
}
