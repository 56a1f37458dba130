/*
 * Checks the escape command, the per-tick crafting check, codebreaker tracking across world
 * changes and respawn, and the two death saves: Gladius Limus kills and stored nufnaffs. Tests act
 * as players would, by teleporting, attacking, taking damage or placing crafting results. They
 * then read results back from positions, inventories, effects, custom data and chat. The slimatrix
 * world is looked up once per test instance and serves as the world the command leaves and the
 * world the tracking watches.
 */
package net.lorlerio.slimatrix;

import static net.lorlerio.slimatrix.Play.lastMessage;
import static net.lorlerio.slimatrix.Play.tick;
import static net.lorlerio.slimatrix.Play.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.lorlerio.slimatrix.item.ModItems;
import net.lorlerio.slimatrix.item.custom.CodebreakerItem;
import net.lorlerio.slimatrix.item.custom.SlimeSwordItem;
import net.minecraft.class_1294;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** J5 to J8: the command and the server hooks, from the mod's own start. */
class ServerJobsTest {
    /** A block whose translation key, block.minecraft.chain, contains "ai". */
    private static final class_2248 CHAIN = class_2378.method_10230(class_7923.field_41175, class_2960.method_60654("chain"), new class_2248(class_4970.class_2251.method_9637()));

    private final MinecraftServer server = Knot.startServer(false);
    private final class_3218 slimatrix = world(server, "slimatrix");

    /**
     * Runs the command with the player's own command source, so the command sees that player as
     * the sender.
     */
    private int escape(class_3222 player) throws CommandSyntaxException {
        return server.method_3734().method_9235().execute("escapeslimatrix", player.method_5671());
    }

    @Test
    void escapeCommandSendsPlayerFromSlimatrixToOverworldSpawn() throws CommandSyntaxException {
        class_3222 player = server.join("Escaper");
        player.method_14251(slimatrix, 10, 70, 10, 0, 0);

        assertEquals(1, escape(player));
        assertSame(server.method_30002(), player.method_37908());
        class_2338 spawn = server.method_30002().method_43126();
        // The landing point is the centre of the spawn block in x and z (plus 0.5), at the spawn's
        // own y.
        assertEquals(spawn.method_10263() + 0.5, player.method_23317());
        assertEquals(spawn.method_10264(), player.method_23318());
        assertEquals(spawn.method_10260() + 0.5, player.method_23321());
        assertEquals("You have been teleported out of Slimatrix", lastMessage(player));
        // The colour is read from the first message, which here is the only one.
        assertEquals(0x55FF55, player.messages.get(0).method_10866().method_10973());
    }

    @Test
    void escapeCommandRefusesOtherWorldsAndTheConsole() throws CommandSyntaxException {
        class_3222 player = server.join("Stayer");
        assertEquals(0, escape(player));
        assertEquals("You are not in the Slimatrix dimension", lastMessage(player));
        assertEquals(0xFF5555, player.messages.get(0).method_10866().method_10973());

        // The server's source is not a player, so the command returns 0 and writes its refusal to
        // the console's own message list.
        var console = server.method_3739();
        assertEquals(0, server.method_3734().method_9235().execute("escapeslimatrix", console));
        assertEquals("Only players can use this command", console.messages.get(0).getString());
    }

    @Test
    void craftingTickClearsGladiusLimusResultAndWarnsOncePerCycle() {
        class_3222 crafter = server.join("Crafter");
        class_3222 allowed = server.join("Example_Player");
        class_3222 other = server.join("SwordSmith");
        tick(server, 1);
        for (class_3222 player : new class_3222[] {crafter, allowed, other}) {
            // Each player gets an open crafting handler with a result already in slot 0: Gladius
            // Limus for two players, Slime Sword for the third.
            player.field_7512 = new class_1714(1, player.method_31548());
            player.field_7512.method_7611(0).method_53512(new class_1799(player == other ? ModItems.SLIME_SWORD : ModItems.GLADIUS_LIMUS));
        }

        // Within 10 ticks, only the Gladius Limus of a player other than Example_Player is
        // cleared, and only that player is warned.
        tick(server, 10);
        assertTrue(crafter.field_7512.method_7611(0).method_7677().method_7960());
        assertEquals(ModItems.GLADIUS_LIMUS, allowed.field_7512.method_7611(0).method_7677().method_7909());
        assertEquals(ModItems.SLIME_SWORD, other.field_7512.method_7611(0).method_7677().method_7909());
        assertEquals("§cOnly Example_Player can craft this item!", lastMessage(crafter));

        // A new result is cleared within one tick, but no second warning comes yet. 200 ticks
        // after the first fill there is still one message; within 10 more ticks a second arrives,
        // while Example_Player gets none.
        crafter.field_7512.method_7611(0).method_53512(new class_1799(ModItems.GLADIUS_LIMUS));
        tick(server, 1);
        assertTrue(crafter.field_7512.method_7611(0).method_7677().method_7960());
        tick(server, 189);
        assertEquals(1, crafter.messages.size());

        crafter.field_7512.method_7611(0).method_53512(new class_1799(ModItems.GLADIUS_LIMUS));
        tick(server, 10);
        assertEquals(2, crafter.messages.size());
        assertTrue(allowed.messages.isEmpty());
    }

    /**
     * Reads the boolean stored under GLINT_KEY in the codebreaker's custom data; the tests call
     * this state armed.
     */
    private static boolean armed(class_1799 codebreaker) {
        return codebreaker.method_57824(class_9334.field_49628).method_57461().method_10577(CodebreakerItem.GLINT_KEY);
    }

    @Test
    void dimensionTrackingArmsAndDisarmsCodebreakersBoundToThePlayer() {
        class_3222 target = server.join("Runner");
        class_3222 hunter = server.join("Hunter");
        class_3222 bystander = server.join("Bystander");
        class_1799 tracking = new class_1799(ModItems.CodeBreaker);
        class_1799 trackingOther = new class_1799(ModItems.CodeBreaker);
        // One codebreaker is bound to the runner and one to a bystander, so only the runner's
        // should react when the runner moves.
        CodebreakerItem.bindToPlayer(tracking, target, null);
        CodebreakerItem.bindToPlayer(trackingOther, bystander, null);
        hunter.method_31548().method_5447(3, tracking);
        hunter.method_31548().method_5447(4, trackingOther);

        // Entering slimatrix arms the runner's codebreaker and gives it a glint. It also sends the
        // hunter two messages, the first naming the runner, and plays one sound in the hunter's
        // world.
        target.method_14251(slimatrix, 0, 70, 0, 0, 0);
        assertTrue(armed(tracking));
        assertTrue(tracking.method_7909().method_7886(tracking));
        assertFalse(armed(trackingOther));
        assertEquals("§l§aYour target Runner has entered the Slimatrix!", hunter.messages.get(0).getString());
        assertEquals(2, hunter.messages.size());
        assertEquals(1, hunter.method_37908().sounds.size());

        // Leaving slimatrix disarms the codebreaker but keeps the tracked UUID in its data.
        target.method_14251(server.method_30002(), 0, 70, 0, 0, 0);
        assertFalse(armed(tracking));
        assertEquals(target.method_5667(), tracking.method_57824(class_9334.field_49628).method_57461().method_25926(CodebreakerItem.TRACKED_UUID_KEY));

        target.method_14251(slimatrix, 0, 70, 0, 0, 0);
        // Moving from slimatrix straight to atlantis also disarms, so only being in slimatrix
        // itself keeps it armed.
        target.method_14251(world(server, "atlantis"), 0, 70, 0, 0, 0);
        assertFalse(armed(tracking));
        // Adding the runner to slimatrix and then firing the respawn event arms the codebreaker
        // again.
        slimatrix.method_8649(target);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(target, target, false);
        assertTrue(armed(tracking));
    }

    @Test
    void gladiusLimusKillSendsPlayerAboveNearestAiBlockInPunishmentRealm() {
        class_3222 victim = server.join("Victim");
        class_3222 killer = server.join("Killer");
        killer.method_31548().method_5447(0, new class_1799(ModItems.GLADIUS_LIMUS));
        victim.method_31548().method_5447(9, new class_1799(ModItems.immortal_nufnaff));
        class_3218 realm = world(server, "punishment_realm");
        // There are three candidate blocks: one field_10499 block at x 1, a CHAIN at (3, −50) and
        // another CHAIN at (10, −45). The victim is expected above the chain at x 3, at x 3.5 and
        // y −49.
        realm.method_8501(new class_2338(1, -50, 0), class_2246.field_10499.method_9564());
        realm.method_8501(new class_2338(3, -50, 0), CHAIN.method_9564());
        realm.method_8501(new class_2338(10, -45, 0), CHAIN.method_9564());
        // At 4 health the victim is expected to survive the hit at 1 health, with field_5924 at
        // amplifier 1 and field_5918, and to be moved to the punishment realm.
        victim.method_6033(4);

        killer.method_7324(victim);

        assertTrue(victim.method_5805());
        assertEquals(1.0f, victim.method_6032());
        assertEquals(1, victim.method_6112(class_1294.field_5924).method_5578());
        assertNotNull(victim.method_6112(class_1294.field_5918));
        assertSame(realm, victim.method_37908());
        assertEquals(3.5, victim.method_23317());
        assertEquals(-49, victim.method_23318());
        // The nufnaff in slot 9 is still there, so this save does not spend it.
        assertFalse(victim.method_31548().method_5438(9).method_7960());
    }

    @Test
    void gladiusLimusKillWithNoAiBlockLandsAboveRealmCenter() {
        class_3222 victim = server.join("Victim2");
        class_3222 killer = server.join("Killer2");
        killer.method_31548().method_5447(0, new class_1799(ModItems.GLADIUS_LIMUS));
        victim.method_6033(4);
        killer.method_7324(victim);
        assertSame(world(server, "punishment_realm"), victim.method_37908());
        // With no matching block, the victim lands at x 0.5, at the same y of −49.
        assertEquals(0.5, victim.method_23317());
        assertEquals(-49, victim.method_23318());
    }

    @Test
    void slimeSwordTotemsSaveFromMainHandFirstThenInventoryNufnaffThenDeath() {
        class_3222 player = server.join("Holder");
        class_1799 mainSword = new class_1799(ModItems.SLIME_SWORD);
        class_1799 offSword = new class_1799(ModItems.SLIME_SWORD);
        // Each sword stores one nufnaff, one sword in slot 0 and one in slot 40, and a loose
        // nufnaff sits in slot 20.
        SlimeSwordItem.setTotemCount(mainSword, 1);
        SlimeSwordItem.setTotemCount(offSword, 1);
        player.method_31548().method_5447(0, mainSword);
        player.method_31548().method_5447(40, offSword);
        player.method_31548().method_5447(20, new class_1799(ModItems.immortal_nufnaff));

        // Four 100-point hits are dealt. The first spends the slot 0 sword's nufnaff and leaves 1
        // health with field_5904 at amplifier 3. The second spends the slot 40 sword's nufnaff,
        // the third the loose one in slot 20, and the fourth kills.
        player.method_5643(player.method_48923().method_48831(), 100f);
        assertEquals(1.0f, player.method_6032());
        assertEquals(0, SlimeSwordItem.getTotemCount(mainSword));
        assertEquals(1, SlimeSwordItem.getTotemCount(offSword));
        assertEquals(3, player.method_6112(class_1294.field_5904).method_5578());

        player.method_5643(player.method_48923().method_48831(), 100f);
        assertEquals(0, SlimeSwordItem.getTotemCount(offSword));
        assertFalse(player.method_31548().method_5438(20).method_7960());

        player.method_5643(player.method_48923().method_48831(), 100f);
        assertTrue(player.method_5805());
        assertTrue(player.method_31548().method_5438(20).method_7960());

        player.method_5643(player.method_48923().method_48831(), 100f);
        assertFalse(player.method_5805());
    }

    @Test
    void nonPlayersAreNotSaved() {
        // A slime given the same 100-point hit dies, so the save is only expected to apply to
        // players.
        var slime = net.minecraft.class_1299.field_6069.method_5883(server.method_30002());
        assertNotNull(slime);
        slime.method_5643(slime.method_48923().method_48831(), 100f);
        assertFalse(slime.method_5805());
    }
}
