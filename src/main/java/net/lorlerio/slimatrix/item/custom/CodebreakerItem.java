/*
 * Binds an item stack to another player and, once that player is in the slimatrix dimension, lets
 * the holder charge a held use and teleport to that player's box there. The stack's custom data
 * holds all of its state in three keys: the target's UUID, the target's name for display, and a
 * flag meaning the target is in the dimension. Hitting a player writes the binding through
 * bindToPlayer. The two static notify methods, run when a player enters or leaves the dimension,
 * flip the flag on every matching stack held by online players. The flag gates the glow, the
 * tooltip text, the start of the charged use and the teleport itself; each edit is read with
 * getOrCreateNbt and stored back with updateNbt.
 */
package net.lorlerio.slimatrix.item.custom;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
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
import net.lorlerio.slimatrix.box.BoxRegistry;

/**
 * No instance fields exist, so each stack carries its own binding and two stacks of this item
 * track independently.
 */
public class CodebreakerItem extends class_1792
{
    // NBT keys
    public static final String TRACKED_UUID_KEY = "TrackedPlayer";
    /**
     * Keeps the target's name on the stack so the tooltip and messages can show it without looking
     * the target up.
     */
    public static final String TRACKED_NAME_KEY = "TrackedPlayerName";
    /**
     * Set only while the bound target is known to be in the Slimatrix. bindToPlayer and the enter
     * notifier set it. The leave notifier, a failed or finished teleport, and sneak-clearing drop
     * it.
     */
    public static final String GLINT_KEY = "CodebreakerGlint";

    // Slimatrix dimension identifier
    public static final class_2960 SLIMATRIX_DIM =
            class_2960.method_60655("slimatrix", "slimatrix");
    /**
     * Compared with a player's world key to decide whether they are in the Slimatrix, and used to
     * fetch that world from the server before teleporting.
     */
    public static final class_5321<class_1937> SLIMATRIX_DIM_KEY =
            class_5321.method_29179(class_7924.field_41223, SLIMATRIX_DIM);

    public CodebreakerItem(class_1792.class_1793 settings)
    {
        super(settings);
    }

    // === Fallback point, for a target that has no box in BoxRegistry ===
    private static class_2338 getBoxCenter(UUID playerUuid)
    {
        // The mask drops the sign bit, so the remainder lands in 0 to 31999. Z uses the hash
        // shifted right by 8, so it differs from X. For a hash of 100000, X is 100000 % 32000 =
        // 4000 and Z is 100000 >> 8 = 390, giving the point (4008, 65, 398).
        int baseX = (playerUuid.hashCode() & Integer.MAX_VALUE) % 32000;
        int baseZ = ((playerUuid.hashCode() >> 8) & Integer.MAX_VALUE) % 32000;
        int baseY = 64;
        // X and Z fall in 8 to 32007, and Y is always 65.
        return new class_2338(baseX + 8, baseY + 1, baseZ + 8);
    }

    // === Interaction ===
    @Override
    public class_1839 method_7853(class_1799 stack)
    {
        return class_1839.field_8953;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user)
    {
        // Length of the held charge before the teleport; the spiral in method_7852 plays during
        // it.
        return 40; // 2 seconds
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks)
    {
        // Runs only where field_9236 is set, the opposite of the server branches elsewhere in this
        // class, so the spiral is purely visual and changes no stack data.
        if (!(user instanceof class_1657 player) || !world.field_9236) return;

        // The sine stays within ±1, so the radius swings between 0.75 and 1.25 blocks while the
        // charge is held.
        double radius = 1.0 + 0.25 * Math.sin((player.field_6012 + remainingUseTicks) * 0.11);
        int count = 18;
        float spiralSpeed = 0.17F;

        class_2394[] spiralParticles = new class_2394[]{
                class_2398.field_11215,
                class_2398.field_11207,
                class_2398.field_29644
        };

        for (int i = 0; i < count; i++)
        {
            // The 18 points sit 20 degrees apart, and the whole ring turns 0.17 radians for each
            // step of field_6012.
            double angle = 2.0 * Math.PI * i / count + player.field_6012 * spiralSpeed;
            double px = player.method_23317() + Math.cos(angle) * radius;
            double pz = player.method_23321() + Math.sin(angle) * radius;
            // Height is one block up plus a ±0.2 wobble at twice the angle, so the ring rises and
            // dips twice around the circle.
            double py = player.method_23318() + 1 + 0.2 * Math.sin(angle * 2 + (player.field_6012 * 0.1));

            // Cycles the three particle types, so with 18 points each type appears six times, on
            // every third point.
            class_2394 effect = spiralParticles[i % spiralParticles.length];
            world.method_8406(effect, px, py, pz, 0, 0.02, 0);
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand)
    {
        class_1799 stack = user.method_5998(hand);
        class_2487 nbt = getOrCreateNbt(stack);

        // Only a glinting stack starts the held charge that leads to method_7861 and the teleport.
        // Without the flag, a click is a plain action: sneaking clears the binding, otherwise the
        // holder gets a status report.
        if (nbt.method_10577(GLINT_KEY))
        {
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }

        if (user.method_5715())
        {
            return handleClearTracking(world, user, stack);
        }
        else
        {
            return handleStatusCheck(world, user, stack);
        }
    }

    /**
     * Hitting another player binds the Codebreaker to them
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker)
    {
        // Only work on server side
        if (attacker.method_37908().field_9236) return false;

        // Only player-on-player hits bind; any other pairing returns false with no change.
        if (attacker instanceof class_1657 user && target instanceof class_1657 playerTarget)
        {
            // Don't allow targeting yourself
            if (playerTarget.method_5667().equals(user.method_5667()))
            {
                user.method_7353(class_2561.method_43470("§cYou cannot track yourself!"), true);
                return false;
            }

            // Check if already tracking someone
            class_2487 nbt = getOrCreateNbt(stack);
            // A bound stack refuses a new target until it is cleared, so a second hit never
            // overwrites the first binding. The stored name fills the refusal message.
            if (nbt.method_25928(TRACKED_UUID_KEY))
            {
                String currentTarget = nbt.method_10558(TRACKED_NAME_KEY);
                user.method_7353(class_2561.method_43470("§cAlready tracking " + currentTarget +
                        "! Sneak + right-click to clear."), true);
                return false;
            }

            // Bind to the target
            bindToPlayer(stack, playerTarget, user);
            return true;
        }
        return false;
    }

    private class_1271<class_1799> handleClearTracking(class_1937 world, class_1657 user, class_1799 stack)
    {
        class_2487 nbt = getOrCreateNbt(stack);

        // All edits and messages happen on the server; the client only gets the result built from
        // method_8608 below.
        if (!world.field_9236 && user instanceof class_3222 serverPlayer)
        {
            if (nbt.method_25928(TRACKED_UUID_KEY))
            {
                // Removes all three keys, leaving the stack unbound and without glow. The edit
                // only reaches the stack through updateNbt.
                nbt.method_10551(TRACKED_UUID_KEY);
                nbt.method_10551(TRACKED_NAME_KEY);
                nbt.method_10551(GLINT_KEY);
                updateNbt(stack, nbt);
                serverPlayer.method_7353(class_2561.method_43470("§7Tracking cleared."), true);
            }
            else
            {
                serverPlayer.method_7353(class_2561.method_43470("§7No tracking to clear."), true);
            }
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    private class_1271<class_1799> handleStatusCheck(class_1937 world, class_1657 user, class_1799 stack)
    {
        class_2487 nbt = getOrCreateNbt(stack);

        if (!world.field_9236 && user instanceof class_3222 serverPlayer)
        {
            if (nbt.method_25928(TRACKED_UUID_KEY))
            {
                String targetName = nbt.method_10558(TRACKED_NAME_KEY);
                // The stored flag alone picks the message pair; the target's current dimension is
                // not checked here.
                boolean targetInSlimatrix = nbt.method_10577(GLINT_KEY);

                if (targetInSlimatrix)
                {
                    serverPlayer.method_7353(class_2561.method_43470("§aTracking: " + targetName + " §e(Ready to teleport!)"), true);
                    serverPlayer.method_7353(class_2561.method_43470("§7Hold right-click to charge and teleport"), true);
                }
                else
                {
                    serverPlayer.method_7353(class_2561.method_43470("§7Tracking: " + targetName + " §8(Not in Slimatrix yet)"), true);
                    serverPlayer.method_7353(class_2561.method_43470("§7You'll be notified when they enter"), true);
                }
            }
            else
            {
                serverPlayer.method_7353(class_2561.method_43470("§aCodebreaker is not bound to any player."), true);
                serverPlayer.method_7353(class_2561.method_43470("§7Right-click on a player to bind it to them."), true);
            }
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 entity)
    {
        if (!world.field_9236 && entity instanceof class_3222 serverPlayer)
        {
            class_2487 nbt = getOrCreateNbt(stack);

            // Needs both a binding and the flag; otherwise the finished charge does nothing and
            // the stack comes back unchanged.
            if (!nbt.method_25928(TRACKED_UUID_KEY) || !nbt.method_10577(GLINT_KEY))
                return stack;

            MinecraftServer server = serverPlayer.method_5682();
            if (server == null)
                return stack;

            UUID trackedId = nbt.method_25926(TRACKED_UUID_KEY);
            // A null player here, a missing Slimatrix world, or a target in another dimension all
            // lead to the failure branch below.
            class_3222 tracked = server.method_3760().method_14602(trackedId);
            class_3218 slimatrixWorld = server.method_3847(SLIMATRIX_DIM_KEY);

            // Any of these failures drops only the flag and keeps the binding, so the holder can
            // teleport after the next enter notification sets it again.
            if (tracked == null || slimatrixWorld == null ||
                    tracked.method_37908().method_27983() != SLIMATRIX_DIM_KEY)
            {
                serverPlayer.method_7353(class_2561.method_43470("§cTarget is no longer in the Slimatrix!"), true);
                nbt.method_10556(GLINT_KEY, false);
                updateNbt(stack, nbt);
                return stack;
            }

            // The destination is the tracked player's box from BoxRegistry, not the holder's. One
            // block above its centre is where the decoder puts a player.
            class_2338 box = BoxRegistry.get(slimatrixWorld).getBox(tracked.method_5667());
            // With no registered box, falls back to the hash-derived point from getBoxCenter, for
            // example (4008, 65, 398) for a hash of 100000.
            class_2338 boxCenter = box != null ? box.method_10084() : getBoxCenter(tracked.method_5667());

            // Teleport particles
            sendTeleportParticles(serverPlayer);

            // Teleport the player
            serverPlayer.method_14251(slimatrixWorld,
                    boxCenter.method_10263() + 0.5,
                    boxCenter.method_10264(),
                    boxCenter.method_10260() + 0.5,
                    serverPlayer.method_36454(),
                    serverPlayer.method_36455());

            // Teleport particles at destination
            sendTeleportParticles(serverPlayer);

            // Success message
            serverPlayer.method_7353(class_2561.method_43470(
                    "§aTeleported to " + tracked.method_5477().getString() + "'s Slimatrix!"), false);

            // Clear tracking
            nbt.method_10551(TRACKED_UUID_KEY);
            nbt.method_10551(TRACKED_NAME_KEY);
            // The flag is set false rather than removed, unlike sneak-clearing, but reads of
            // either come out false, so the stack ends unbound and without glow.
            nbt.method_10556(GLINT_KEY, false);
            updateNbt(stack, nbt);
            serverPlayer.method_7353(class_2561.method_43470("§7Tracking cleared after teleport."), true);
        }
        // The stack is returned as is, so finishing the charge never uses up the item.
        return stack;
    }

    private void sendTeleportParticles(class_3222 player)
    {
        // Reads the player's world and position at call time, so the call before the teleport
        // draws at the starting spot and the call after draws at the destination in the Slimatrix.
        class_3218 world = player.method_51469();
        double px = player.method_23317();
        double py = player.method_23318() + 1;
        double pz = player.method_23321();

        // Places 32 points 11.25 degrees apart, with an outer ring of radius 1.2 at speed 0.1 and
        // an inner ring at half that, 0.6, at speed 0.05.
        for (int i = 0; i < 32; i++)
        {
            double angle = 2.0 * Math.PI * i / 32.0;
            double rx = Math.cos(angle) * 1.2;
            double rz = Math.sin(angle) * 1.2;
            world.method_14199(class_2398.field_11214,
                    px + rx, py, pz + rz,
                    1, 0, 0, 0, 0.1);
            world.method_14199(class_2398.field_29644,
                    px + rx * 0.5, py, pz + rz * 0.5,
                    1, 0, 0, 0, 0.05);
        }
        // Ends with one burst of 20 particles a block higher, spread 0.5 on X and Z and 1.0 on Y.
        world.method_14199(class_2398.field_11207,
                px, py + 1, pz,
                20, 0.5, 1.0, 0.5, 0.1);
    }

    // === Helper methods ===

    public static boolean bindToPlayer(class_1799 stack, class_1657 target, class_1657 user)
    {
        // Overwrites any earlier binding without checking; the refusal for an already bound stack
        // lives in method_7873. A null user binds silently, with no messages or sound.
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_25927(TRACKED_UUID_KEY, target.method_5667());
        nbt.method_10582(TRACKED_NAME_KEY, target.method_5477().getString());

        // Check if target is already in Slimatrix
        boolean targetInSlimatrix = target.method_37908().method_27983() == SLIMATRIX_DIM_KEY;
        // Sets the flag at once when the target is already in the Slimatrix, so teleport is
        // possible without waiting for an enter notification.
        nbt.method_10556(GLINT_KEY, targetInSlimatrix);
        updateNbt(stack, nbt);

        if (user != null)
        {
            user.method_7353(class_2561.method_43470("§aNow tracking: " + target.method_5477().getString()), true);
            if (targetInSlimatrix)
            {
                user.method_7353(class_2561.method_43470("§eTarget is in Slimatrix! Hold right-click to teleport."), true);
            }
            else
            {
                user.method_7353(class_2561.method_43470("§7You will get notified when they enter the Slimatrix."), true);
            }
            user.method_37908().method_8396(null, user.method_24515(),
                    class_3417.field_14703,
                    class_3419.field_15248, 1.0F, 1.0F);
        }

        // Always returns true; no path reports failure.
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type)
    {
        // Reads without writing back, so showing the tooltip leaves the stack's data as it was.
        class_2487 nbt = getOrCreateNbt(stack);

        tooltip.add(class_2561.method_43470("§aRight-click on a player to bind this Codebreaker to them."));
        tooltip.add(class_2561.method_43470("§aWait for them to enter the Slimatrix"));
        tooltip.add(class_2561.method_43470("§aHold right-click when the item glows to teleport"));
        tooltip.add(class_2561.method_43470("§7Sneak + right-click to clear tracking"));
        if (!nbt.method_25928(TRACKED_UUID_KEY))
        {
            tooltip.add(class_2561.method_43470("§8[Not bound]"));
        }
        else
        {
            // The stored name is coloured through a styled sibling component rather than a § code.
            tooltip.add(class_2561.method_43470("Tracking: ")
                    .method_10852(class_2561.method_43470(nbt.method_10558(TRACKED_NAME_KEY))
                            .method_27694(s -> s.method_36139(0x55FFFF))));

            if (nbt.method_10577(GLINT_KEY))
            {
                tooltip.add(class_2561.method_43470("§eTarget is now in the Slimatrix!"));
                tooltip.add(class_2561.method_43470("§7Hold right-click to charge and teleport!"));
                tooltip.add(class_2561.method_43470("§8[Teleport available]"));
            }
            else
            {
                tooltip.add(class_2561.method_43470("§8[Waiting for target to enter Slimatrix]"));
            }
            // The lore line is reached only for a bound stack, since it sits inside this branch.
            if (class_437.method_25442())
                tooltip.add(class_2561.method_43470("§7An Item of huge technological and Magical advance"));
            else
                tooltip.add(class_2561.method_43470("§8Hold [§eShift§8] for Lore..."));

        }
    }

    @Override
    public boolean method_7886(class_1799 stack)
    {
        // The glow mirrors the flag and is the visible cue that teleport is ready.
        return getOrCreateNbt(stack).method_10577(GLINT_KEY);
    }

    /**
     * Called when a player enters the Slimatrix to notify trackers
     */
    public static void notifyTrackersPlayerEnteredSlimatrix(class_3222 enteredPlayer, MinecraftServer server)
    {
        // Walks every slot of every online player's inventory, so stacks outside the hand update
        // too. Each matching stack notifies its holder separately: two stacks bound to the same
        // target give two messages and two sounds.
        for (class_3222 player : server.method_3760().method_14571())
        {
            for (int i = 0; i < player.method_31548().method_5439(); i++)
            {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_7909() instanceof CodebreakerItem)
                {
                    class_2487 nbt = getOrCreateNbt(stack);
                    // Matching is by UUID, so the stored display name is neither checked nor
                    // refreshed here.
                    if (nbt.method_25928(TRACKED_UUID_KEY) &&
                            nbt.method_25926(TRACKED_UUID_KEY).equals(enteredPlayer.method_5667()))
                    {
                        nbt.method_10556(GLINT_KEY, true);
                        updateNbt(stack, nbt);

                        // Notify the player
                        player.method_7353(class_2561.method_43470("§l§aYour target " +
                                enteredPlayer.method_5477().getString() + " has entered the Slimatrix!"), false);
                        player.method_7353(class_2561.method_43470("§eHold right-click with your Codebreaker to teleport!"), false);

                        // Play notification sound
                        player.method_37908().method_8396(null, player.method_24515(),
                                class_3417.field_14891,
                                class_3419.field_15248, 1.0F, 1.0F);
                    }
                }
            }
        }
    }

    /**
     * Called when a player leaves the Slimatrix to remove the glint
     */
    public static void notifyTrackersPlayerLeftSlimatrix(class_3222 leftPlayer, MinecraftServer server)
    {
        // Same scan as the enter notifier, but it only clears the flag, silently. The binding
        // stays, so a later entry can enable teleport again.
        for (class_3222 player : server.method_3760().method_14571())
        {
            for (int i = 0; i < player.method_31548().method_5439(); i++)
            {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_7909() instanceof CodebreakerItem)
                {
                    class_2487 nbt = getOrCreateNbt(stack);
                    if (nbt.method_25928(TRACKED_UUID_KEY) &&
                            nbt.method_25926(TRACKED_UUID_KEY).equals(leftPlayer.method_5667()))
                    {
                        nbt.method_10556(GLINT_KEY, false);
                        updateNbt(stack, nbt);
                    }
                }
            }
        }
    }

    // ==================== NBT HELPERS ====================

    private static class_2487 getOrCreateNbt(class_1799 stack)
    {
        // Read a copy of the item's custom data component
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        // A stack with no custom data yields a fresh empty compound, which becomes part of the
        // stack only if updateNbt is called with it.
        if (nbtComponent != null)
        {
            return nbtComponent.method_57461();
        }
        return new class_2487();
    }

    private static void updateNbt(class_1799 stack, class_2487 nbt)
    {
        // Replaces the whole component with one built from the compound, so the compound must hold
        // every key to keep. That is why each caller edits the compound it read.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
