/*
 * Checks the capture, combat and food items and the creative tab by acting on a started server as
 * a player would. Each test joins its own player and places stacks with Play.give. It then calls
 * the item hooks directly or attacks through the player, and advances time with Play.tick. Results
 * are read back from inventories, chat messages, effects, positions, motion and tooltips. The
 * spawn and mobs helpers both work on the overworld field, so mobs placed by spawn are the ones
 * mobs finds.
 */
package net.lorlerio.slimatrix;

import static net.lorlerio.slimatrix.Play.give;
import static net.lorlerio.slimatrix.Play.lastMessage;
import static net.lorlerio.slimatrix.Play.tick;
import static net.lorlerio.slimatrix.Play.tooltip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.lorlerio.slimatrix.block.ModBlocks;
import net.lorlerio.slimatrix.item.ModItems;
import net.lorlerio.slimatrix.item.custom.SlimeBonkerItem;
import net.lorlerio.slimatrix.item.custom.SlimeSwordItem;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1935;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** J13 to J19: capture, combat and food items, and the creative tab. */
class CombatItemsTest {
    /**
     * JUnit makes a new instance for each test method by default, so each test gets the server
     * from its own startServer call.
     */
    private final MinecraftServer server = Knot.startServer(false);
    private final class_3218 overworld = server.method_30002();

    /**
     * Creates the mob at height 64 on the z = 0 line at the given x and adds it to the overworld.
     * Tests use the x to put mobs at known distances apart, such as 8 and 30 in the darkness test.
     */
    private class_1308 spawn(class_1299<class_1308> type, double x) {
        class_1308 mob = type.method_5883(overworld);
        mob.method_5814(x, 64, 0);
        overworld.method_8649(mob);
        return mob;
    }

    /**
     * Returns every mob in a box 200 wide around the origin, from height 0 to 200. The release
     * check takes the first entry, so it relies on the released mob being the only one there.
     */
    private List<class_1308> mobs() {
        return overworld.method_8390(class_1308.class, new class_238(-100, 0, -100, 100, 200, 100), mob -> true);
    }

    @Test
    void slimePodCapturesMobAndCapturedSlimeReleasesItWithItsData() {
        class_3222 player = server.join("Catcher");
        class_1799 pods = give(player, 0, ModItems.SLIMEPOD);
        // Two pods let the test see one spent by the capture and one handed back by the release.
        pods.method_7939(2);
        class_1308 slime = spawn(class_1299.field_6069, 2);
        slime.method_5665(class_2561.method_43470("Gloop"));
        // The custom name and health 3 are what the release must restore.
        slime.method_6033(3);

        // A successful capture removes the slime from the world and spends one pod.
        assertEquals(class_1269.field_5812, pods.method_7920(player, slime, class_1268.field_5808));
        assertTrue(slime.method_31481());
        assertEquals(1, pods.method_7947());
        assertEquals("Captured Gloop", lastMessage(player));
        // The captured item is expected in slot 1, beside the pods in slot 0.
        class_1799 captured = player.method_31548().method_5438(1);
        assertSame(ModItems.CAPTURED_SLIME, captured.method_7909());
        // The stored custom data keeps the entity type id as a string under entity_type.
        assertEquals("minecraft:slime", captured.method_57824(class_9334.field_49628).method_57461().method_10558("entity_type"));
        assertEquals(List.of("Contains: entity.minecraft.slime", "Use on a block to release the mob inside"), tooltip(captured));

        // Selecting slot 1 puts the captured stack in the hand that the release context below
        // names.
        player.method_31548().field_7545 = 1;
        // Releases at the clicked point (5, 65, 7). The mob is expected at exactly x 5 and z 7,
        // with no half-block offset, and with its name and health kept.
        assertEquals(class_1269.field_5812, captured.method_7981(new class_1838(player, class_1268.field_5808, new class_243(5, 65, 7))));
        class_1308 released = mobs().get(0);
        assertSame(class_1299.field_6069, released.method_5864());
        assertEquals("Gloop", released.method_5477().getString());
        assertEquals(3.0f, released.method_6032());
        assertEquals(5.0, released.method_23317());
        assertEquals(7.0, released.method_23321());
        assertTrue(captured.method_7960());
        // The release gives a pod back, so slot 0 goes from 1 to 2 while the captured stack
        // empties.
        assertEquals(2, player.method_31548().method_5438(0).method_7947());
        assertEquals("Released Gloop", lastMessage(player));

        // A captured slime with no stored data is refused with the same result a refused capture
        // gets.
        class_1799 empty = give(player, 1, ModItems.CAPTURED_SLIME);
        assertEquals(class_1269.field_5811, empty.method_7981(new class_1838(player, class_1268.field_5808, new class_243(5, 65, 7))));
    }

    @Test
    void slimePodRefusesPlayersRidersAndDeadMobsAndDropsWhenFull() {
        class_3222 player = server.join("Refuser");
        class_1799 pod = give(player, 0, ModItems.SLIMEPOD);
        class_1308 rider = spawn(class_1299.field_6069, 1);
        // Links the slime to a pig through method_5804; the test name calls this the rider case.
        rider.method_5804(spawn(class_1299.field_6093, 1));
        class_1308 dead = spawn(class_1299.field_6093, 3);
        dead.method_6033(0);
        // Another player, the rider and a mob at health 0 are each refused, so the pod count stays
        // 1 afterwards.
        for (class_1309 target : List.of(server.join("Other"), rider, dead)) {
            assertEquals(class_1269.field_5811, pod.method_7920(player, target, class_1268.field_5808));
        }
        assertEquals(1, pod.method_7947());

        // With this ability flag set, the capture below is expected to leave the pod count at 1.
        player.method_31549().field_7477 = true;
        // Slot 0 holds the pod and slots 1 to 35 get slomper, so no slot from 0 to 35 is free for
        // the captured item.
        for (int slot = 1; slot < 36; slot++) {
            give(player, slot, ModItems.slomper);
        }
        class_1308 pig = spawn(class_1299.field_6093, 5);
        assertEquals(class_1269.field_5812, pod.method_7920(player, pig, class_1268.field_5808));
        assertEquals(1, pod.method_7947());
        // With no room, the captured item is expected as a dropped item entity near the origin.
        class_1542 drop = overworld.method_8390(class_1542.class, new class_238(-10, 0, -10, 10, 200, 10), item -> true).get(0);
        assertSame(ModItems.CAPTURED_SLIME, drop.method_6983().method_7909());
    }

    @Test
    void slimeSwordStoresNufnaffsAndWeighsOnItsCarrier() {
        class_3222 player = server.join("Swordsman");
        class_1799 sword = give(player, 0, ModItems.SLIME_SWORD);
        // Each round puts a nufnaff in slot 40 and uses the stack in the field_5808 hand, which is
        // the sword in slot 0, and the sword takes the nufnaff in. The sword holds two, so the
        // third use reports it is full.
        for (int i = 0; i < 3; i++) {
            give(player, 40, ModItems.immortal_nufnaff);
            player.method_5998(class_1268.field_5808).method_7913(overworld, player, class_1268.field_5808);
        }
        assertEquals("Slime Sword inventory is full!", lastMessage(player));
        assertEquals(2, SlimeSwordItem.getTotemCount(sword));
        // Two stored nufnaffs give a maximum and current health of 12, which is 4 points each
        // below 20. The tooltip shows this as -4 hearts.
        assertEquals(12.0f, player.method_6063());
        assertEquals(12.0f, player.method_6032());
        // One tick lets the carried sword apply its effects; with two stored, both field_5911 and
        // field_5909 are present.
        tick(server, 1);
        assertNotNull(player.method_6112(class_1294.field_5911));
        assertNotNull(player.method_6112(class_1294.field_5909));
        assertEquals("Health Reduction: -4 hearts", tooltip(sword).get(1));

        // Moving the sword to slot 40 and emptying slot 0 means the sneaking use below runs on the
        // sword from the field_5810 hand. The nufnaff it gives back is expected in slot 0.
        player.method_31548().method_5447(40, sword);
        player.method_31548().method_5447(0, class_1799.field_8037);
        player.method_5660(true);
        player.method_6079().method_7913(overworld, player, class_1268.field_5810);
        assertEquals(1, SlimeSwordItem.getTotemCount(sword));
        assertSame(ModItems.immortal_nufnaff, player.method_31548().method_5438(0).method_7909());
        // With one stored, field_5909 is gone but field_5911 remains, and maximum health rises to
        // 16. With none stored, field_5911 is gone too and health is back to 20.
        tick(server, 1);
        assertNotNull(player.method_6112(class_1294.field_5911));
        assertNull(player.method_6112(class_1294.field_5909));
        assertEquals(16.0f, player.method_6063());

        player.method_6079().method_7913(overworld, player, class_1268.field_5810);
        tick(server, 1);
        assertNull(player.method_6112(class_1294.field_5911));
        assertEquals(20.0f, player.method_6063());
        // A use with nothing stored returns the same result the Heart of Darkness gives while
        // recharging.
        assertEquals(class_1269.field_5814, player.method_6079().method_7913(overworld, player, class_1268.field_5810).method_5467());
    }

    @Test
    void slimeSwordHitSlowsTheTarget() {
        class_3222 player = server.join("Slasher");
        give(player, 0, ModItems.SLIME_SWORD);
        class_1308 pig = spawn(class_1299.field_6093, 1);
        // One hit is expected to leave the pig at 12 health with field_5909 at amplifier 1 for 100
        // ticks.
        player.method_7324(pig);
        assertEquals(1, pig.method_6112(class_1294.field_5909).method_5578());
        assertEquals(100, pig.method_6112(class_1294.field_5909).method_5584());
        assertEquals(12.0f, pig.method_6032());
    }

    @Test
    void slimeBonkerLaunchesAfterLongFallsOnly() {
        class_3222 player = server.join("Bonker");
        class_1799 bonker = give(player, 0, ModItems.slimebonker);
        class_1308 pig = spawn(class_1299.field_6093, 1);

        // After a fall distance of 10, the hit is expected to launch the player upward at sqrt(2 ×
        // 9 × 0.08) = sqrt(1.44) = 1.2. It also resets the fall distance to 0 and plays four
        // sounds.
        player.field_6017 = 10;
        player.method_7324(pig);
        assertEquals(Math.sqrt(2 * 9.0f * 0.08), player.method_18798().field_1351, 1e-6);
        assertEquals(0, player.field_6017);
        assertEquals(4, overworld.sounds.size());

        // Vertical speed is zeroed first. Neither a hit after a 4.9 fall nor a sneaking hit after
        // a 10 fall launches the player: speed stays 0 and the sound count stays 4.
        player.method_18800(0, 0, 0);
        player.field_6017 = 4.9f;
        player.method_7324(pig);
        player.field_6017 = 10;
        player.method_5660(true);
        player.method_7324(pig);
        assertEquals(0, player.method_18798().field_1351);
        assertEquals(4, overworld.sounds.size());

        SlimeBonkerItem bonkerItem = (SlimeBonkerItem) ModItems.slimebonker;
        // The bonker reports false from method_7870 and 0 from method_7837, and its tooltip is the
        // single line §aBONK.
        assertFalse(bonkerItem.method_7870(bonker));
        assertEquals(0, bonkerItem.method_7837());
        assertEquals(List.of("§aBONK"), tooltip(bonker));
    }

    @Test
    void heartOfDarknessDarkensHitTargetsAndEverythingNearOnUse() {
        class_3222 player = server.join("Darkener");
        class_1799 heart = give(player, 0, ModItems.HeartOfDarkness);
        class_3222 near = server.join("Neighbour");
        near.method_5814(3, 64, 0);
        class_1308 nearPig = spawn(class_1299.field_6093, 8);
        class_1308 farPig = spawn(class_1299.field_6093, 30);

        // Reseeding the world random before each call makes any random outcome the same on every
        // run.
        overworld.field_9229.method_43052(1);
        // A hit puts field_38092 on the pig for 200 ticks but not on the attacker. The effect is
        // then cleared, so the use below is checked on its own.
        player.method_7324(nearPig);
        assertEquals(200, nearPig.method_6112(class_1294.field_38092).method_5584());
        assertNull(player.method_6112(class_1294.field_38092));
        nearPig.method_6016(class_1294.field_38092);

        overworld.field_9229.method_43052(1);
        // The use is expected to reach the pig at x 8 and the player at x 3, but not the pig at x
        // 30, and to spare the user. Both sides get a message.
        assertEquals(class_1269.field_5812, heart.method_7913(overworld, player, class_1268.field_5808).method_5467());
        assertNotNull(nearPig.method_6112(class_1294.field_38092));
        assertNull(farPig.method_6112(class_1294.field_38092));
        assertEquals("§8You have been enveloped in darkness!", lastMessage(near));
        assertNull(player.method_6112(class_1294.field_38092));
        assertEquals("§5You unleash a wave of darkness upon your enemies!", lastMessage(player));

        // A second use straight away fails with a recharge message. After 125 ticks the use goes
        // through again.
        assertEquals(class_1269.field_5814, heart.method_7913(overworld, player, class_1268.field_5808).method_5467());
        assertEquals("§8The Heart of Darkness is still recharging!", lastMessage(player));
        tick(server, 125);
        // With this seed the use is expected to take the backfire branch, which puts darkness on
        // the user.
        overworld.field_9229.method_43052(61000183);
        heart.method_7913(overworld, player, class_1268.field_5808);
        assertEquals("§8The darkness backfires! You are now blinded.", lastMessage(player));
        assertNotNull(player.method_6112(class_1294.field_38092));

        assertEquals("Hold [§eShift] §7for Lore...", tooltip(heart).get(2));
        class_437.shiftDown = true;
        assertTrue(tooltip(heart).get(2).startsWith("But tread carefully"));
        class_437.shiftDown = false;
    }

    @Test
    void cookiesFeedAndGiveTheirEffect() {
        class_3222 player = server.join("Eater");
        for (class_1792 cookie : List.of(ModItems.nufnaffcookie, ModItems.losercookie)) {
            // Food starts at 5 for each cookie, so the later totals show the gain: 15 − 5 = 10 for
            // the nufnaff cookie and 14 − 5 = 9 for the loser cookie.
            player.method_7344().method_7580(5);
            class_1799 stack = give(player, 0, cookie);
            stack.method_7939(2);
            // Only after the 32 ticks is one of the two cookies gone. The effect is then 200 ticks
            // of field_5924 for the nufnaff cookie and 100 ticks of field_5904 for the loser
            // cookie.
            assertEquals(class_1269.field_21466, stack.method_7913(overworld, player, class_1268.field_5808).method_5467());
            tick(server, 32);
            assertEquals(1, stack.method_7947());
            boolean nufnaff = cookie == ModItems.nufnaffcookie;
            assertEquals(nufnaff ? 15 : 14, player.method_7344().method_7586());
            assertEquals(nufnaff ? 200 : 100, player.method_6112(nufnaff ? class_1294.field_5924 : class_1294.field_5904).method_5584());
        }
    }

    @Test
    void creativeTabListsItsEntriesInOrder() {
        class_1761 group = class_7923.field_44687.method_10223(class_2960.method_60655("slimatrix", "slime"));
        assertEquals("Slimatrix", group.method_7737().getString());
        assertSame(ModItems.LivingSlime, group.method_7747().method_7909());
        // There are 17 entries in this exact order, with blocks compared through their items.
        // GLADIUS_LIMUS is not among them.
        List<class_1935> expected = List.of(ModItems.LivingSlime, ModItems.slimebonker, ModItems.SLIME_SWORD, ModItems.immortal_nufnaff,
                ModItems.nufnaffcookie, ModItems.SlimatrixDecoder, ModBlocks.SlimeBarrier, ModBlocks.Nufmatter_Block, ModItems.slomper,
                ModItems.CAPTURED_SLIME, ModItems.SLIMEPOD, ModItems.losercookie, ModItems.AtlantisDecoder, ModBlocks.AtlantisBarrier,
                ModItems.CodeBreaker, ModItems.PureEvil, ModItems.HeartOfDarkness);
        assertEquals(expected.stream().map(class_1935::method_8389).toList(), group.method_47313().stream().map(class_1799::method_7909).toList());
    }
}
