/*
 * Lets a server player survive a fatal hit when certain weapons or items are involved. One
 * ALLOW_DEATH callback checks, in order, the killer's main-hand weapon, then the player's two
 * hands, then the player's inventory. The first match cancels the death by returning false. If
 * nothing matches it returns true and the death goes ahead. The killer path heals the player
 * through applyTotemEffects and then moves them with teleportToPunishmentRealm, which uses
 * findNearestAiBlock to choose where they land.
 */
package net.lorlerio.slimatrix.event;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.lorlerio.slimatrix.item.ImmortalNufnaffItem;
import net.lorlerio.slimatrix.item.ModItems;
import net.lorlerio.slimatrix.item.custom.GladiusLimusItem;
import net.lorlerio.slimatrix.item.custom.SlimeSwordItem;

public class ModEvents {
    public static void register() {
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
            // Only server players are handled; any other living entity falls through to return
            // true and dies normally.
            if (entity instanceof class_3222 player) {
                class_1297 sourceEntity = damageSource.method_5529();
                // The attacker test runs first, so a kill by someone holding a GladiusLimusItem
                // sends the player away without spending their own sword or nufnaff.
                if (sourceEntity instanceof class_1309 attacker) {
                    class_1799 weapon = attacker.method_6047();
                    if (weapon.method_7909() instanceof GladiusLimusItem) {
                        applyTotemEffects(player);
                        teleportToPunishmentRealm(player);
                        return false;
                    }
                }
                class_1799 mainHand = player.method_6047();
                class_1799 offHand = player.method_6079();
                // Short-circuit order: the off hand is tried only when the main hand is not a
                // SlimeSwordItem or its consumeTotemForDeath call returned false.
                if ((mainHand.method_7909() instanceof SlimeSwordItem && SlimeSwordItem.consumeTotemForDeath(player, mainHand)) ||
                    (offHand.method_7909() instanceof SlimeSwordItem && SlimeSwordItem.consumeTotemForDeath(player, offHand))) {
                    ImmortalNufnaffItem.applyImmortalEffects(player);
                    return false;
                }
                // Slots are scanned from index 0; the first immortal_nufnaff stack found loses one
                // item and saves the player.
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    class_1799 stack = player.method_31548().method_5438(i);
                    if (stack.method_7909() == ModItems.immortal_nufnaff) {
                        stack.method_7934(1);
                        ImmortalNufnaffItem.applyImmortalEffects(player);
                        return false;
                    }
                }
            }
            return true;
        });
    }

    private static void applyTotemEffects(class_1657 player) {
        // Health is reset to 1.0 and effects are cleared before the new ones are added; durations
        // are in ticks, so 900 is 45 seconds.
        player.method_6033(1.0f);
        player.method_6012();
        player.method_6092(new class_1293(class_1294.field_5924, 900, 1));
        player.method_6092(new class_1293(class_1294.field_5898, 100, 1));
        player.method_6092(new class_1293(class_1294.field_5918, 800, 0));
        player.method_37908().method_8421(player, (byte) 35);
    }

    private static void teleportToPunishmentRealm(class_3222 player) {
        class_1937 world = player.method_37908();
        if (world.method_8503() == null) return;
        class_5321<class_1937> PUNISHMENT_REALM = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("slimatrix", "punishment_realm"));
        class_3218 punishmentWorld = world.method_8503().method_3847(PUNISHMENT_REALM);
        // If the server or dimension is missing the player stays put but still survives, since the
        // caller returns false either way.
        if (punishmentWorld == null) return;
        class_2338 center = new class_2338(0, -50, 0);
        class_2338 destination = findNearestAiBlock(punishmentWorld, center, 64);
        if (destination == null) destination = center;
        // Adding 0.5 to x and z centres the player on the block, and y + 1 stands them on top of
        // it; yaw and pitch are kept.
        player.method_14251(punishmentWorld, destination.method_10263() + 0.5, destination.method_10264() + 1, destination.method_10260() + 0.5, player.method_36454(), player.method_36455());
    }

    // Finds the closest non-air block in a cube around center whose translation key contains "ai"
    private static class_2338 findNearestAiBlock(class_3218 world, class_2338 center, int radius) {
        class_2338 closest = null;
        double closestDist = Double.MAX_VALUE;
        // With radius 64 this reads a 129-block cube, 2,146,689 positions, spanning y -114 to 14
        // around (0, -50, 0).
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-radius, -radius, -radius), center.method_10069(radius, radius, radius))) {
            if (!world.method_8320(pos).method_26215() && world.method_8320(pos).method_26204().method_9539().contains("ai")) {
                double dist = pos.method_10262(center);
                // Squared distance keeps the ordering without a square root; strict < keeps the
                // first position found on ties.
                if (dist < closestDist) {
                    closestDist = dist;
                    // The iterated position is reused between steps, so an immutable copy is
                    // stored.
                    closest = pos.method_10062();
                }
            }
        }
        return closest;
    }
}
