package net.lorlerio.slimatrix.item.custom;

import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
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
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import net.lorlerio.slimatrix.block.ModBlocks;
import net.lorlerio.slimatrix.item.ModItems;

/**
 * Represents an item that allows the player to teleport to the Atlantis Dimension.
 * After a short charging period, the player is instantly moved to the dimension.
 * Using it from the offhand while holding Pure Evil in the main hand performs a ritual
 * that duplicates the decoder.
 */
public class AtlantisDecoderItem extends class_1792 {

    // The identifier for the Atlantis Dimension.
    public static final class_2960 ATLANTIS_DIM = class_2960.method_60655("slimatrix", "atlantis");

    // A registry key for the Atlantis world.
    public static final class_5321<class_1937> ATLANTIS_DIM_KEY =
            class_5321.method_29179(class_7924.field_41223, ATLANTIS_DIM);

    // Cooldown for duplicating the decoder using Pure Evil.
    private static final int DUPLICATION_COOLDOWN = 100;

    // Amount of health the user loses when duplicating the decoder.
    private static final float HEALTH_COST = 10.0f;

    // Duration (ticks) the user must hold the item to charge it.
    private static final int CHARGE_TIME = 100;

    // Cooldown (ticks) between uses of the teleportation feature.
    private static final int TELEPORT_COOLDOWN = 100;

    // Size of the starting platform in the Atlantis Dimension.
    private static final int BOX_SIZE = 20;

    // Distance between platforms to prevent overlap.
    private static final int BOX_SPACING = 100;

    public AtlantisDecoderItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Defines the use animation for the item. */
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    /** Sets the duration (ticks) required to charge the item before use. */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return CHARGE_TIME;
    }

    /**
     * Handles the initial interaction when the player starts right-clicking.
     * Supports a dark ritual duplication effect if the decoder is used from the offhand
     * while Pure Evil is in the main hand.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 decoderStack = user.method_5998(hand);

        // Check if player is holding Pure Evil in the main hand for the duplication ritual
        if (hand == class_1268.field_5810 && user.method_6047().method_7909() == ModItems.PureEvil) {
            return handleDuplication(world, user, decoderStack, user.method_6047());
        }

        // Prevent usage while decoder is on cooldown
        if (!user.method_7357().method_7904(this)) {
            // Starting to use the item begins the CHARGE_TIME countdown that ends in method_7861.
            user.method_6019(hand);
            return class_1271.method_22428(decoderStack);
        } else {
            user.method_7353(class_2561.method_43470("§cDecoder is on cooldown!")
                    .method_27692(class_124.field_1061), true);
            return class_1271.method_22431(decoderStack);
        }
    }

    /**
     * Handles the duplication ritual when both Pure Evil and the decoder are present.
     * Creates a corrupted duplicate decoder at the cost of player health.
     */
    private class_1271<class_1799> handleDuplication(class_1937 world, class_1657 user,
                                                     class_1799 decoderStack, class_1799 pureEvilStack) {
        // The shared cooldown is applied after a ritual or a completed teleport. Either one blocks
        // another ritual.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(decoderStack);
        }

        // Prevent duplication if the player doesn’t have enough health to sacrifice
        if (user.method_6032() <= HEALTH_COST) {
            user.method_7353(class_2561.method_43470("§cYour life force is too weak to perform this dark ritual!")
                    .method_27692(class_124.field_1061), true);
            return class_1271.method_22431(decoderStack);
        }

        // Consume some of the player's health as part of the ritual
        user.method_5643(user.method_48923().method_48831(), HEALTH_COST);
        pureEvilStack.method_7934(1);

        // Create the corrupted version of the decoder and try giving it to the player's inventory
        class_1799 newDecoder = decoderStack.method_7972();
        // If the inventory cannot take the copy, it is dropped instead of lost.
        if (!user.method_7270(newDecoder)) {
            user.method_7328(newDecoder, false);
        }

        // Apply a cooldown so the ritual can't be spammed
        user.method_7357().method_7906(this, DUPLICATION_COOLDOWN);

        // Trigger visual and sound effects for the ritual
        if (!world.method_8608()) {
            ((class_3218) world).method_14199(class_2398.field_11216,
                    user.method_23317(), user.method_23318() + 1, user.method_23321(),
                    30, 0.7, 0.7, 0.7, 0.2);

            ((class_3218) world).method_14199(class_2398.field_23114,
                    user.method_23317(), user.method_23318() + 1, user.method_23321(),
                    20, 0.5, 0.5, 0.5, 0.1);
        }

        // A null player argument means the user hears these sounds too.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14671, class_3419.field_15248, 0.7F, 0.5F);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14588, class_3419.field_15248, 0.5F, 1.2F);

        // Send a message to tell the player what just happened
        user.method_7353(class_2561.method_43470("§4The Pure Evil consumes itself as you feel your life force draining...")
                .method_27692(class_124.field_1079), true);
        user.method_7353(class_2561.method_43470("§5A corrupted copy of the decoder appears in your inventory")
                .method_27692(class_124.field_1064), true);

        return class_1271.method_22427(decoderStack);
    }

    /**
     * Called every tick while the user is holding the item.
     * Spawns a looping particle spiral around the player (client only).
     */
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (user instanceof class_1657 player) {
            // The charging spiral shows on the client only (a server world draws no particles);
            // the status effect below is applied on the server too, where it takes hold.

            // Create a looping spiral of particles around the player — visual feedback for charging.
            // radius animates in/out for motion; several particle types are mixed.

            // compute a gentle oscillating radius so the spiral expands and contracts
            double radius = 1.0 + 0.25 * Math.sin((player.field_6012 + remainingUseTicks) * 0.11);
            int count = 18; // number of particle points around the spiral
            float spiralSpeed = 0.17f; // how fast the spiral rotates over time

            // spawn each particle in a circle around the player (top-view spiral)
            for (int i = 0; i < count; i++) {
                // 18 points sit 20 degrees apart, and the whole ring turns 0.17 radians per tick.
                double angle = (Math.PI * 2 * i) / count + (player.field_6012 * spiralSpeed);
                double px = player.method_23317() + Math.cos(angle) * radius;
                double pz = player.method_23321() + Math.sin(angle) * radius;
                // place particles near the player’s chest height with a slight vertical wave
                double py = player.method_23318() + 1.0 + 0.2 * Math.sin(angle * 2 + player.field_6012 * 0.1);

                // spawn several particle families for a richer effect
                world.method_8406(class_2398.field_11247, px, py, pz, 0.0, 0.02, 0.0);
                world.method_8406(class_2398.field_11241, px, py, pz, 0.0, 0.02, 0.0);
                world.method_8406(class_2398.field_11229, px, py, pz, 0.0, 0.01, 0.0);
            }

            // every second (20 ticks), check how far the charge has progressed
            if (remainingUseTicks % 20 == 0) {
                // For example, with 40 ticks remaining, (100 - 40) / 20 = 3 seconds charged, the
                // first time the effect applies.
                int chargeProgress = (CHARGE_TIME - remainingUseTicks) / 20;

                // a short status effect is applied once at least 3 seconds have been charged
                if (chargeProgress >= 3) {
                    // A 40-tick effect renewed every 20 ticks does not lapse before the next
                    // check.
                    player.method_6092(new class_1293(
                            class_1294.field_5927, // effect type
                            40,                 // duration in ticks
                            0,                  // amplifier level (0 = level I)
                            true,               // ambient
                            false               // no particles
                    ));
                }
            }
        }
    }

    /**
     * Performed server side when the player finishes charging the item.
     * Handles dimension travel and platform creation.
     */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 entity) {
        // Dimension travel runs only on the server and only for server players.
        if (!world.field_9236 && entity instanceof class_3222 player) {
            MinecraftServer server = player.method_5682();
            if (server == null) return stack;

            // Checks to make sure that the Atlantis dimensions exists first
            class_3218 atlantisWorld = server.method_3847(ATLANTIS_DIM_KEY);
            // A missing dimension returns before the cooldown is set, so the player can retry at
            // once.
            if (atlantisWorld == null) {
                player.method_7353(class_2561.method_43470("§cAtlantis dimension not found!")
                        .method_27692(class_124.field_1061), true);
                return stack;
            }

            // Applies a cooldown so that the player can't spam the item to tp.
            player.method_7357().method_7906(this, TELEPORT_COOLDOWN);

            boolean inOverworld = player.method_37908().method_27983().equals(class_1937.field_25179);
            boolean inAtlantis = player.method_37908().method_27983().equals(ATLANTIS_DIM_KEY);

            // This part checks if the player is in the Atlantis dimension, and if they are, then
            // they are to be sent back to the world spawn of the overworld.
            if (inAtlantis) {
                // The +0.5 offsets put the player in the middle of the spawn block.
                class_2338 spawnPos = server.method_30002().method_43126();
                player.method_14251(server.method_30002(),
                        spawnPos.method_10263() + 0.5,
                        spawnPos.method_10264(),
                        spawnPos.method_10260() + 0.5,
                        player.method_36454(),
                        player.method_36455());
                player.method_7353(class_2561.method_43470("§aReturned to world spawn"), false);
            }

            // This part handles the part of sending the user to the Atlantis dimension,
            // and it is also where it is determined where the user will spawn in.
            // A random spot on a 100-block grid is picked; if no marker block exists there yet,
            // a marker is placed above it and the water box is built around it.
            else if (inOverworld) {
                Random random = new Random();
                // Each coordinate is a multiple of 100 from 0 to 99,900. A box spans 21 blocks, so
                // boxes on different grid points never overlap.
                int x = random.nextInt(1000) * BOX_SPACING;
                int z = random.nextInt(1000) * BOX_SPACING;
                // The box spans y 54 to 74 around this centre.
                class_2338 center = new class_2338(x, 64, z);

                // Place the marker once and build the box only the first time
                class_2338 marker = center.method_10086(10);
                if (atlantisWorld.method_8320(marker).method_26215()) {
                    atlantisWorld.method_8501(marker, class_2246.field_10502.method_9564());
                    createInitialWaterBox(atlantisWorld, center);
                }

                // Arrival is one block above the centre, inside the water interior.
                player.method_14251(atlantisWorld,
                        center.method_10263() + 0.5,
                        center.method_10264() + 1,
                        center.method_10260() + 0.5,
                        player.method_36454(),
                        player.method_36455());
                player.method_7353(class_2561.method_43470("§bEntered the Atlantean Matrix!")
                        .method_27692(class_124.field_1075), false);

                // Grant a long-lasting status effect on arrival.
                player.method_6092(new class_1293(
                        class_1294.field_5923,
                        6000,
                        0,
                        true,
                        false,
                        true
                ));
            } else {
                player.method_7353(class_2561.method_43470("§cYou can only teleport to Atlantis from the Overworld!")
                        .method_27692(class_124.field_1061), true);
            }

            // Spawn the little explosion effect around the player for a nice "wow factor"
            spawnTeleportEffects(player);
        }
        // The stack is returned unchanged; travelling never consumes the decoder.
        return stack;
    }

    /**
     * Called every tick for an item while it is 'inventoried'.
     * Keeps status effects on the player while they are in the Atlantis dimension.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Extra checks that keeps the effects on the player every tick to make sure that the buff
        // won't wear off.
        if (!world.field_9236 && entity instanceof class_3222 player) {
            // A 220-tick effect renewed on every inventory tick never expires while a decoder is
            // carried in Atlantis.
            if (player.method_37908().method_27983().equals(ATLANTIS_DIM_KEY)) {
                player.method_6092(new class_1293(
                        class_1294.field_5927, 220, 0,
                        true, false, false
                ));
                // The second effect is added only while this condition holds and is renewed the
                // same way.
                if (player.method_5869()) {
                    player.method_6092(new class_1293(
                            class_1294.field_5900, 220, 0,
                            true, false, false
                    ));
                }
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    private void createInitialWaterBox(class_3218 world, class_2338 center) {
        // A half-size of 10 gives a 21-block cube: a barrier shell around a 19x19x19 water
        // interior.
        int size = BOX_SIZE / 2;
        for (int x = -size; x <= size; x++) {
            for (int y = -size; y <= size; y++) {
                for (int z = -size; z <= size; z++) {
                    // Any coordinate at either extreme puts the block on the shell.
                    if (x == -size || x == size || y == -size || y == size || z == -size || z == size) {
                        class_2338 pos = center.method_10069(x, y, z);
                        // Make the walls barriers instead
                        world.method_8501(pos, ModBlocks.AtlantisBarrier.method_9564());
                    } else {
                        world.method_8501(center.method_10069(x, y, z), class_2246.field_10382.method_9564());
                    }
                }
            }
        }

        // Replace the floor block below the center with water and place a block just above it.
        class_2338 hole = center.method_10087(size);
        world.method_8501(hole, class_2246.field_10382.method_9564());
        // This block is one above the hole, at the lowest interior level.
        world.method_8501(hole.method_10084(), class_2246.field_10174.method_9564());
    }

    private void spawnTeleportEffects(class_3222 player) {
        class_3218 world = player.method_51469();
        double x = player.method_23317();
        double y = player.method_23318();
        double z = player.method_23321();

        // 64 points around a 1.5-block ring, about 5.6 degrees apart.
        for (int i = 0; i < 64; i++) {
            double angle = 2 * Math.PI * i / 64.0;
            double offsetX = Math.cos(angle) * 1.5;
            double offsetZ = Math.sin(angle) * 1.5;

            world.method_14199(class_2398.field_11247, x + offsetX, y + 1, z + offsetZ, 10, 0, 0, 0, 0.2);
            world.method_14199(class_2398.field_11229, x + offsetX, y + 1, z + offsetZ, 5, 0, 0.1, 0, 0.1);
        }

        world.method_14199(class_2398.field_11202, x, y + 1, z, 50, 0.5, 0.5, 0.5, 0.5);
        world.method_43128(null, x, y, z, class_3417.field_14887, class_3419.field_15248, 1.5f, 0.8f);
        world.method_43128(null, x, y, z, class_3417.field_15127, class_3419.field_15248, 0.7f, 1.2f);
    }

    /**
     * Defines the item's tooltip text shown in the player's inventory.
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§3§lAtlantis Decoder")
                .method_27695(class_124.field_1062, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§bRight-click and hold§r to activate")
                .method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470("§7Charges with swirling water particles")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§7When fully charged, teleports you to the Atlantis Dimension")
                .method_27692(class_124.field_1080));

        // The ritual and escape lines appear only while Shift is held.
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470("§5§oDark Ritual§r: Hold Pure Evil in")
                    .method_27695(class_124.field_1064, class_124.field_1056));
            tooltip.add(class_2561.method_43470("§5main hand and decoder in offhand")
                    .method_27692(class_124.field_1064));
            tooltip.add(class_2561.method_43470("§5to create a corrupted duplicate")
                    .method_27692(class_124.field_1064));
            tooltip.add(class_2561.method_43470("§8(Costs 5 hearts of health)")
                    .method_27692(class_124.field_1063));
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§cUse §4/escapeatlantis §cif trapped")
                    .method_27692(class_124.field_1061));
        } else {
            tooltip.add(class_2561.method_43470("Hold [§eShift] §7for Dark Ritual...")
                    .method_27692(class_124.field_1063));
        }

        super.method_7851(stack, context, tooltip, type);
    }
}
