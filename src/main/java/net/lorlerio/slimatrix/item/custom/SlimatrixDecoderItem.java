/*
 * Moves a player between the Overworld and a personal box in the slimatrix:slimatrix dimension,
 * and lets the decoder be duplicated through a ritual. A right-click either runs the ritual
 * (decoder in the offhand, Pure Evil in the main hand) or, when off cooldown, starts a 100-tick
 * charge. While charging, the per-tick callback draws client-side particles and adds blindness
 * late in the charge. When the charge finishes, the server-side callback teleports the player. The
 * stack's custom-data compound carries state between trips: the Overworld position to return to,
 * the assigned box centre and an in-Slimatrix flag. One item cooldown is shared by the ritual and
 * the teleport.
 */
package net.lorlerio.slimatrix.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;
import net.lorlerio.slimatrix.block.ModBlocks;
import net.lorlerio.slimatrix.box.BoxRegistry;
import net.lorlerio.slimatrix.item.ModItems;

public class SlimatrixDecoderItem extends class_1792 {
    /**
     * The dimension id is turned into a world key. That key is used both to fetch the server world
     * and to test which dimension the player is in.
     */
    public static final class_2960 SLIMATRIX_DIM = class_2960.method_60655("slimatrix", "slimatrix");
    public static final class_5321<class_1937> SLIMATRIX_DIM_KEY = class_5321.method_29179(class_7924.field_41223, SLIMATRIX_DIM);
    /**
     * The cooldown after a ritual is 100 ticks, the same length as the teleport cooldown. Both
     * block the other action because they share this item's cooldown.
     */
    private static final int DUPLICATION_COOLDOWN = 100;
    /**
     * This is both the ritual's health threshold and its damage. The player needs strictly more
     * than 10 health: at exactly 10 the ritual is refused.
     */
    private static final float HEALTH_COST = 10.0f;
    private static final int CHARGE_TIME = 100; // 5 seconds
    private static final int TELEPORT_COOLDOWN = 100; // 5 seconds
    /**
     * The edge length is odd so the box sits centred on a block. BOX_SIZE / 2 = 7, so the shell
     * spans offsets -7 to 7, which is 15 blocks per side.
     */
    private static final int BOX_SIZE = 15;
    /**
     * These keys name the entries kept in the stack's custom-data compound. Positions are stored
     * as packed longs.
     */
    private static final String ORIGINAL_POS_KEY = "OriginalPos";
    private static final String IN_SLIMATRIX_KEY = "InSlimatrix";
    private static final String BOX_POS_KEY = "BoxPos";

    public SlimatrixDecoderItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    /**
     * Sets the charge length. The per-tick callback then receives the remaining ticks, counting
     * down from this value.
     */
    public int method_7881(class_1799 stack, class_1309 user) {
        return CHARGE_TIME;
    }

    /**
     * The ritual is checked before the cooldown test here. handleDuplication repeats the cooldown
     * test itself, without a message. Otherwise a right-click only starts the charge, and the
     * teleport waits for the full 100 ticks.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 decoderStack = user.method_5998(hand);
        if (hand == class_1268.field_5810 && user.method_6047().method_7909() == ModItems.PureEvil) {
            // The "Dark Ritual" only happens when the Pure Evil is in the main hand and the decoder in the offhand
            return handleDuplication(world, user, decoderStack, user.method_6047());
        }
        // Check if player is on cooldown
        if (user.method_7357().method_7904(this)) {
            // Feedback for the player when interacting during cooldown
            user.method_7353(class_2561.method_43470("§cDecoder is on cooldown!").method_27692(class_124.field_1061), true);
            return class_1271.method_22431(decoderStack);
        }
        user.method_6019(hand);
        return class_1271.method_22428(decoderStack);
    }

    private class_1271<class_1799> handleDuplication(class_1937 world, class_1657 user, class_1799 decoderStack, class_1799 pureEvilStack) {
        // Check if player is on cooldown
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(decoderStack);
        }
        // Check if player has sufficient health
        if (user.method_6032() <= HEALTH_COST) {
            user.method_7353(class_2561.method_43470("§cYour life force is too weak to perform this dark ritual!")
                    .method_27692(class_124.field_1061), true);
            return class_1271.method_22431(decoderStack);
        }
        // Consume health
        user.method_5643(user.method_48923().method_48831(), HEALTH_COST);
        // Consume Pure Evil
        pureEvilStack.method_7934(1);
        // Give new decoder
        class_1799 newDecoder = decoderStack.method_7972();
        // If the copy cannot be inserted into the inventory, it is dropped instead, so it is never
        // lost.
        if (!user.method_7270(newDecoder)) {
            user.method_7328(newDecoder, false);
        }
        // Set cooldown
        user.method_7357().method_7906(this, DUPLICATION_COOLDOWN);
        // Visual effects
        if (!world.method_8608()) {
            ((class_3218) world).method_14199(
                    class_2398.field_11216,
                    user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                    30, 0.7, 0.7, 0.7, 0.2
            );
            ((class_3218) world).method_14199(
                    class_2398.field_23114,
                    user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                    20, 0.5, 0.5, 0.5, 0.1
            );
        }
        // Sound effects
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14671, class_3419.field_15248, 0.7f, 0.5f);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14588, class_3419.field_15248, 0.5f, 1.2f);
        // Message
        user.method_7353(class_2561.method_43470("§4The Pure Evil consumes itself as you feel your life force draining...")
                .method_27692(class_124.field_1079), true);
        user.method_7353(class_2561.method_43470("§5A corrupted copy of the decoder appears in your inventory")
                .method_27692(class_124.field_1064), true);
        // Returns a different result than the refusals do, and never starts the charge.
        return class_1271.method_22427(decoderStack);
    }

    /**
     * Runs every tick of the charge. All of its work is inside the client-side branch, so the
     * blindness it applies is client-side too.
     */
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (user instanceof class_1657 player) {
            if (world.field_9236) {
                // More sophisticated swirling particles
                double radius = 1.0 + 0.25 * Math.sin((player.field_6012 + remainingUseTicks) * 0.11);
                int count = 18;
                float spiralSpeed = 0.17F;
                for (int i = 0; i < count; i++) {
                    // The 18 points sit 20 degrees apart. The whole ring turns 0.17 radians per
                    // tick of player age, and each point bobs up to 0.2 above or below chest
                    // height.
                    double angle = 2 * Math.PI * i / count + player.field_6012 * spiralSpeed;
                    double px = player.method_23317() + Math.cos(angle) * radius;
                    double pz = player.method_23321() + Math.sin(angle) * radius;
                    double py = player.method_23318() + 1.0 + 0.2 * Math.sin(angle * 2 + player.field_6012 * 0.1);
                    world.method_8406(class_2398.field_11211, px, py, pz, 0, 0.02, 0);
                    world.method_8406(class_2398.field_11215, px, py, pz, 0, 0.01, 0);
                }

                // Add blindness once charging has progressed
                if (remainingUseTicks % 20 == 0) { // Check every second
                    int progress = (CHARGE_TIME - remainingUseTicks) / 20;
                    if (progress >= 3) { // After 3 seconds of charging
                        player.method_6092(new class_1293(class_1294.field_5919, 40, 0));
                    }
                }
            }
        }
    }

    /**
     * Runs when the charge completes. Only a server player on the server side is teleported; in
     * every case the same stack is returned unchanged in count.
     */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 entity) {
        if (!world.field_9236 && entity instanceof class_3222 player) {
            class_2487 nbt = getOrCreateNbt(stack);
            MinecraftServer server = player.method_5682();
            // These early exits happen before the cooldown is set. A missing server or dimension
            // therefore leaves the decoder ready to use again at once.
            if (server == null) {
                return stack;
            }
            // fetch Slimatrix world via RegistryKey constant
            class_3218 slimatrixWorld = server.method_3847(SLIMATRIX_DIM_KEY);
            if (slimatrixWorld == null) {
                player.method_7353(class_2561.method_43470("§cSlimatrix dimension not found!")
                        .method_27692(class_124.field_1061), true);
                return stack;
            }
            // The cooldown is set before branching, so it applies to all three outcomes below,
            // including the refusal.
            player.method_7357().method_7906(this, TELEPORT_COOLDOWN);
            boolean inOverworld = player.method_37908().method_27983().equals(class_1937.field_25179);
            boolean inSlimatrix = player.method_37908().method_27983().equals(SLIMATRIX_DIM_KEY);
            if (inSlimatrix) {
                // Inside the Slimatrix, the stored position decides the destination. Both
                // destinations are in the server's Overworld, centred on the block with +0.5.
                if (nbt.method_10545(ORIGINAL_POS_KEY)) {
                    class_2338 originalPos = class_2338.method_10092(nbt.method_10537(ORIGINAL_POS_KEY));
                    player.method_14251(server.method_30002(),
                            originalPos.method_10263() + 0.5,
                            originalPos.method_10264(),
                            originalPos.method_10260() + 0.5,
                            player.method_36454(), player.method_36455()
                    );
                    // Only the flag is cleared. OriginalPos stays in the compound and is
                    // overwritten on the next entry.
                    nbt.method_10556(IN_SLIMATRIX_KEY, false);
                    updateNbt(stack, nbt);
                    player.method_7353(class_2561.method_43470("§aReturned to your original location"), false);
                } else {
                    // With no stored position, for example on a fresh decoder, the player is sent
                    // to the Overworld spawn point.
                    class_2338 spawnPos = server.method_30002().method_43126();
                    player.method_14251(server.method_30002(),
                            spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5,
                            player.method_36454(), player.method_36455());
                    player.method_7353(class_2561.method_43470("§aReturned to world spawn"), false);
                }
            } else if (inOverworld) {
                // The block position is saved before leaving, so the return trip lands on this
                // block.
                class_2338 originalPos = player.method_24515();
                nbt.method_10544(ORIGINAL_POS_KEY, originalPos.method_10063());
                BoxRegistry boxRegistry = BoxRegistry.get(slimatrixWorld);
                // Boxes are keyed by player UUID through the dimension's BoxRegistry. A player
                // gets the same box on every trip, whichever decoder they use.
                class_2338 boxCenter = boxRegistry.getOrAssignBox(player.method_5667());
                nbt.method_10544(BOX_POS_KEY, boxCenter.method_10063());
                // A marker block above the box shows whether it has been built already
                class_2338 markerPos = boxCenter.method_10086(10);
                if (slimatrixWorld.method_8320(markerPos).method_26215()) {
                    slimatrixWorld.method_8501(markerPos, class_2246.field_10499.method_9564());
                    createInitialSlimeBox(slimatrixWorld, boxCenter);
                }
                // Arrives at the centre +1 in height, inside the cleared interior that spans -6 to
                // 6.
                player.method_14251(slimatrixWorld,
                        boxCenter.method_10263() + 0.5,
                        boxCenter.method_10264() + 1,
                        boxCenter.method_10260() + 0.5,
                        player.method_36454(), player.method_36455()
                );
                nbt.method_10556(IN_SLIMATRIX_KEY, true);
                updateNbt(stack, nbt);
                player.method_7353(class_2561.method_43470("§aEntered the Slimatrix!"), false);
            } else {
                player.method_7353(class_2561.method_43470("§cYou can only teleport to Slimatrix from the Overworld!")
                        .method_27692(class_124.field_1061), true);
            }
            // Runs after any teleport, so the effects appear at the destination in the player's
            // current world.
            spawnTeleportEffects(player);
        }
        return stack;
    }

    private void createInitialSlimeBox(class_3218 world, class_2338 center) {
        // Integer division: 15 / 2 = 7.
        int halfSize = BOX_SIZE / 2;
        for (int x = -halfSize; x <= halfSize; x++) {
            for (int y = -halfSize; y <= halfSize; y++) {
                for (int z = -halfSize; z <= halfSize; z++) {
                    // A block is in the shell when any offset equals ±7. That is 15³ - 13³ = 1178
                    // barrier blocks.
                    if (x == -halfSize || x == halfSize ||
                            y == -halfSize || y == halfSize ||
                            z == -halfSize || z == halfSize) {
                        class_2338 pos = center.method_10069(x, y, z);
                        world.method_8501(pos, ModBlocks.SlimeBarrier.method_9564());
                    }
                }
            }
        }
        // Clear the interior to ensure air
        for (int x = -halfSize + 1; x < halfSize; x++) {
            for (int y = -halfSize + 1; y < halfSize; y++) {
                for (int z = -halfSize + 1; z < halfSize; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    world.method_8501(pos, class_2246.field_10124.method_9564());
                }
            }
        }

        // Open an entrance in the floor of the box
        class_2338 spawnPlatform = center.method_10087(halfSize);
        world.method_8501(spawnPlatform, class_2246.field_10124.method_9564()); // Create air space

        // Place spawn marker above spawn point
        world.method_8501(spawnPlatform.method_10084(), class_2246.field_10174.method_9564());
    }

    private void spawnTeleportEffects(class_3222 player) {
        class_3218 world = player.method_51469();
        double px = player.method_23317(), py = player.method_23318(), pz = player.method_23321();

        // Create a magical teleportation circle
        for (int i = 0; i < 32; i++) {
            // The ring has 32 points 11.25 degrees apart, at radius 1.5 and one block up, with 5
            // particles at each point.
            double angle = 2 * Math.PI * i / 32;
            double rx = Math.cos(angle) * 1.5;
            double rz = Math.sin(angle) * 1.5;

            world.method_14199(
                    class_2398.field_11214,
                    px + rx, py + 1.0, pz + rz,
                    5, 0.0, 0.0, 0.0, 0.1
            );
        }

        // Add some flair
        world.method_14199(
                class_2398.field_29644,
                px, py + 1.0, pz,
                50, 0.5, 0.5, 0.5, 0.2
        );

        // Sound effects
        world.method_43128(null, px, py, pz,
                class_3417.field_14879,
                class_3419.field_15248, 1.0f, 1.0f);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§aHold right click to break into the Slimatrix Matrix!"));
        tooltip.add(class_2561.method_43470("§aYou glow every second while charging. If you are attacked or let go, the charge is canceled."));
        tooltip.add(class_2561.method_43470("§aWhen your vision fades, you are almost through..."));
        // Shows the ritual and escape instructions only while Shift is held; otherwise it shows a
        // hint to hold Shift.
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470("§5[Dark Ritual] Hold Pure Evil in main hand and decoder in offhand"));
            tooltip.add(class_2561.method_43470("§5to Create a duplicate of the decoder"));
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§4if you're stuck in the Slimatrix use: /escapeslimatrix"));
        } else {
            tooltip.add(class_2561.method_43470("Hold [§eShift] §7for Lore...").method_27692(class_124.field_1063));
        }
        super.method_7851(stack, context, tooltip, type);
    }
    /**
     * Returns the stack's stored compound, or an empty one if none is stored. Changes reach the
     * stack only through updateNbt.
     */
    private class_2487 getOrCreateNbt(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null) {
            return nbtComponent.method_57461();
        }
        return new class_2487();
    }
    /**
     * Writes the compound back under the same component that getOrCreateNbt reads. The teleport
     * calls this after each change so the stored keys persist on the stack.
     */
    private void updateNbt(class_1799 stack, class_2487 nbt) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
