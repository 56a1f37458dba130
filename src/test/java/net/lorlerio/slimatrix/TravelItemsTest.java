/*
 * Drives the travel items on a server started through Knot. Each test joins fresh players, gives
 * them items and ticks the server through the static Play helpers. It then checks worlds,
 * positions, placed blocks, the item's custom data and the last chat message. The use helper hands
 * the stack in a given hand to its item's use call and unwraps the result, and hold adds a number
 * of server ticks so charging items can finish. Box positions asserted in a test follow from the
 * order in which that test's players first entered: the first gets the box at x 0, the next the
 * one at x 128.
 */
package net.lorlerio.slimatrix;

import static net.lorlerio.slimatrix.Play.give;
import static net.lorlerio.slimatrix.Play.lastMessage;
import static net.lorlerio.slimatrix.Play.tick;
import static net.lorlerio.slimatrix.Play.tooltip;
import static net.lorlerio.slimatrix.Play.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.lorlerio.slimatrix.block.ModBlocks;
import net.lorlerio.slimatrix.box.BoxRegistry;
import net.lorlerio.slimatrix.item.ModItems;
import net.lorlerio.slimatrix.item.custom.CodebreakerItem;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** J9 to J12 and J20: the travel items, used and held as the game does. */
class TravelItemsTest {
    /**
     * JUnit makes a new instance per test method by default, so each test runs
     * Knot.startServer(false) for its own fields.
     */
    private final MinecraftServer server = Knot.startServer(false);
    private final class_3218 overworld = server.method_30002();
    /**
     * Tests compare worlds with assertSame, so world must hand back the server's own instance for
     * each name.
     */
    private final class_3218 slimatrix = world(server, "slimatrix");
    private final class_3218 atlantis = world(server, "atlantis");

    /**
     * Fetches the stack in the hand and calls its item with the player's world, player and hand,
     * so results can be compared with class_1269 constants.
     */
    private static class_1269 use(class_3222 player, class_1268 hand) {
        return player.method_5998(hand).method_7913(player.method_37908(), player, hand).method_5467();
    }

    /** Uses the main-hand item and holds it for the ticks given. */
    private void hold(class_3222 player, int ticks) {
        use(player, class_1268.field_5808);
        // The charge needs enough ticks before anything happens: decoders are held 100, the
        // codebreaker 40, and the atlantis decoder's effect is checked after 61.
        tick(server, ticks);
    }

    /**
     * A stack without the component gives a new empty compound, so reads of absent keys never
     * start from null.
     */
    private static class_2487 data(class_1799 stack) {
        class_9279 component = stack.method_57824(class_9334.field_49628);
        return component == null ? new class_2487() : component.method_57461();
    }

    @Test
    void slimatrixDecoderMovesPlayerIntoTheirBoxAndBack() {
        class_3222 player = server.join("Decoded");
        // Starting off block centers lets the return trip check exact coordinates apart from the
        // stored block position.
        player.method_5814(10.5, 64, -3.5);
        class_1799 decoder = give(player, 0, ModItems.SlimatrixDecoder);

        // After the charge the player stands at x 0.5, y 65, one above the first box's center (0,
        // 64, 0).
        hold(player, 100);
        assertSame(slimatrix, player.method_37908());
        assertEquals(0.5, player.method_23317());
        assertEquals(65, player.method_23318());
        // Probes around that center: barrier at x 7 and at the corner (-7, 71, 7), air inside at
        // (6, 70, 6), air at y 57 under the block checked at y 58, and another block at y 74.
        assertSame(ModBlocks.SlimeBarrier, slimatrix.method_8320(new class_2338(7, 64, 0)).method_26204());
        assertSame(ModBlocks.SlimeBarrier, slimatrix.method_8320(new class_2338(-7, 71, 7)).method_26204());
        assertTrue(slimatrix.method_8320(new class_2338(6, 70, 6)).method_26215());
        assertTrue(slimatrix.method_8320(new class_2338(0, 57, 0)).method_26215());
        assertSame(class_2246.field_10174, slimatrix.method_8320(new class_2338(0, 58, 0)).method_26204());
        assertSame(class_2246.field_10499, slimatrix.method_8320(new class_2338(0, 74, 0)).method_26204());
        // OriginalPos is the packed block position (10, 64, -4): x 10.5 floors to 10 and z -3.5 to
        // -4.
        assertEquals(new class_2338(10, 64, -4).method_10063(), data(decoder).method_10537("OriginalPos"));
        assertTrue(data(decoder).method_10577("InSlimatrix"));
        assertEquals("§aEntered the Slimatrix!", lastMessage(player));

        // A use straight after arrival is refused with field_5814 while the cooldown runs; the
        // next 100 ticks let it run out.
        assertEquals(class_1269.field_5814, use(player, class_1268.field_5808));
        assertEquals("§cDecoder is on cooldown!", lastMessage(player));
        tick(server, 100);
        hold(player, 100);
        // The return lands on the exact start, 10.5 and -3.5, which is finer than the block
        // position kept as OriginalPos.
        assertSame(overworld, player.method_37908());
        assertEquals(10.5, player.method_23317());
        assertEquals(-3.5, player.method_23321());
        assertEquals("§aReturned to your original location", lastMessage(player));
        assertFalse(data(decoder).method_10577("InSlimatrix"));

        // Clearing a barrier of the existing box and entering again shows the box is not rebuilt,
        // because the spot stays air.
        slimatrix.method_8501(new class_2338(7, 64, 0), class_2246.field_10124.method_9564());
        tick(server, 100);
        hold(player, 100);
        assertTrue(slimatrix.method_8320(new class_2338(7, 64, 0)).method_26215());

        // A second player gets the next box, 128 along x, so arrives at x 128.5 with a barrier at
        // x 135, 7 past its center.
        class_3222 second = server.join("SecondDecoded");
        give(second, 0, ModItems.SlimatrixDecoder);
        hold(second, 100);
        assertEquals(128.5, second.method_23317());
        assertSame(ModBlocks.SlimeBarrier, slimatrix.method_8320(new class_2338(135, 64, 0)).method_26204());
    }

    @Test
    void slimatrixDecoderRefusesOtherWorldsAndMissingDimension() throws ReflectiveOperationException {
        class_3222 player = server.join("Refused");
        give(player, 0, ModItems.SlimatrixDecoder);
        // Charging from atlantis is refused even after a full charge, yet the decoder still goes
        // on cooldown.
        player.method_14251(atlantis, 0, 70, 0, 0, 0);
        hold(player, 100);
        assertSame(atlantis, player.method_37908());
        assertEquals("§cYou can only teleport to Slimatrix from the Overworld!", lastMessage(player));
        assertTrue(player.method_7357().method_7904(ModItems.SlimatrixDecoder));

        class_3222 stranded = server.join("Stranded");
        give(stranded, 0, ModItems.SlimatrixDecoder);
        // Removing the slimatrix key from the server's private worlds map makes the dimension
        // lookup fail; in that case no cooldown is set.
        Field worlds = MinecraftServer.class.getDeclaredField("worlds");
        worlds.setAccessible(true);
        ((Map<?, ?>) worlds.get(server)).remove(slimatrix.method_27983());
        hold(stranded, 100);
        assertEquals("§cSlimatrix dimension not found!", lastMessage(stranded));
        assertFalse(stranded.method_7357().method_7904(ModItems.SlimatrixDecoder));
    }

    @Test
    void darkRitualCopiesDecoderForHealthAndPureEvil() {
        // Same checks for both decoders, each with a fresh player whose name includes the item's
        // string form.
        for (class_1792 decoderItem : List.of(ModItems.SlimatrixDecoder, ModItems.AtlantisDecoder)) {
            class_3222 player = server.join("Ritualist" + decoderItem);
            // Two PureEvil in slot 0 so that one can be spent, and the decoder in slot 40.
            class_1799 pureEvil = give(player, 0, ModItems.PureEvil);
            pureEvil.method_7939(2);
            give(player, 40, decoderItem);

            // A successful ritual leaves health at 10.0, spends one PureEvil and puts a copy of
            // the decoder in slot 1.
            assertEquals(class_1269.field_5812, use(player, class_1268.field_5810));
            assertEquals(10.0f, player.method_6032());
            assertEquals(1, pureEvil.method_7947());
            assertSame(decoderItem, player.method_31548().method_5438(1).method_7909());
            // Repeating at once is refused without spending PureEvil, so a cooldown applies
            // between rituals.
            assertEquals(class_1269.field_5814, use(player, class_1268.field_5810));
            assertEquals(1, pureEvil.method_7947());

            // After 100 ticks the refusal changes to the life-force message, and PureEvil is still
            // unspent.
            tick(server, 100);
            assertEquals(class_1269.field_5814, use(player, class_1268.field_5810));
            assertEquals("§cYour life force is too weak to perform this dark ritual!", lastMessage(player));
            assertEquals(1, pureEvil.method_7947());
        }
    }

    @Test
    void decoderChargingShowsParticlesAndLaterBlindnessOnTheClient() {
        // Calls the decoder's per-tick charging hook directly with a remaining count, on a client
        // world and then on the server world.
        class_638 client = new class_638(class_1937.field_25179);
        class_1657 player = new class_1657(client, new GameProfile(UUID.randomUUID(), "Charger"));
        class_1799 decoder = new class_1799(ModItems.SlimatrixDecoder);
        // At 80 remaining it adds 36 particles to the client's list and no field_5919 effect yet.
        decoder.method_7909().method_7852(client, player, decoder, 80);
        assertEquals(36, client.particles.size());
        assertNull(player.method_6112(class_1294.field_5919));
        // At 40 the field_5919 effect is present.
        decoder.method_7909().method_7852(client, player, decoder, 40);
        assertNotNull(player.method_6112(class_1294.field_5919));
        // After both calls at 40 the client list holds 72 particles, twice the first count.
        decoder.method_7909().method_7852(overworld, player, decoder, 40);
        assertEquals(72, client.particles.size());

        // The fourth tooltip line is the Shift hint.
        assertEquals("Hold [§eShift] §7for Lore...", tooltip(decoder).get(3));
    }

    @Test
    void atlantisDecoderBuildsWaterBoxAndKeepsEffectsWhileCarried() {
        class_3222 player = server.join("Diver");
        give(player, 0, ModItems.AtlantisDecoder);
        // After 61 ticks of holding, field_5927 is already on before any teleport; 39 more ticks
        // make 100 and the move happens.
        hold(player, 61);
        assertNotNull(player.method_6112(class_1294.field_5927));
        tick(server, 39);
        assertSame(atlantis, player.method_37908());
        // The block under the player is the box center, at y 64 with x a multiple of 100. It holds
        // field_10382, with a barrier 10 out on x, the same block 10 below and field_10174 9
        // below.
        class_2338 center = player.method_24515().method_10087(1);
        assertEquals(0, center.method_10263() % 100);
        assertEquals(64, center.method_10264());
        assertSame(class_2246.field_10382, atlantis.method_8320(center).method_26204());
        assertSame(ModBlocks.AtlantisBarrier, atlantis.method_8320(center.method_10069(10, 0, 0)).method_26204());
        assertSame(class_2246.field_10382, atlantis.method_8320(center.method_10087(10)).method_26204());
        assertSame(class_2246.field_10174, atlantis.method_8320(center.method_10087(9)).method_26204());
        // field_5923 is given with 6000 ticks left on arrival.
        assertEquals(6000, player.method_6112(class_1294.field_5923).method_5584());

        // One tick later, carrying the decoder keeps field_5927 on and sets field_5900 to 220
        // ticks.
        tick(server, 1);
        assertNotNull(player.method_6112(class_1294.field_5927));
        assertEquals(220, player.method_6112(class_1294.field_5900).method_5584());

        // The 99 ticks let the cooldown run out; the return goes to world spawn, not to a saved
        // spot.
        tick(server, 99);
        hold(player, 100);
        assertSame(overworld, player.method_37908());
        assertEquals("§aReturned to world spawn", lastMessage(player));
        // In the overworld a removed field_5927 is not put back on the next tick.
        player.method_6016(class_1294.field_5927);
        tick(server, 1);
        assertNull(player.method_6112(class_1294.field_5927));

        // From slimatrix the atlantis decoder is refused, just as the slimatrix decoder is from
        // atlantis.
        player.method_14251(slimatrix, 0, 70, 0, 0, 0);
        tick(server, 99);
        hold(player, 100);
        assertEquals("§cYou can only teleport to Atlantis from the Overworld!", lastMessage(player));
    }

    @Test
    void codebreakerBindsByHitReportsAndClearsByUse() {
        class_3222 hunter = server.join("Tracker");
        class_3222 target = server.join("Quarry");
        class_1799 codebreaker = give(hunter, 0, ModItems.CodeBreaker);

        // The unbound status is read as the first message rather than the last.
        use(hunter, class_1268.field_5808);
        assertEquals("§aCodebreaker is not bound to any player.", hunter.messages.get(0).getString());
        // Calling the item's hit hook with the hunter as its own target returns false and warns.
        assertFalse(codebreaker.method_7909().method_7873(codebreaker, hunter, hunter));
        assertEquals("§cYou cannot track yourself!", lastMessage(hunter));

        // method_7324 on the target stores its UUID under TRACKED_UUID_KEY; method_7886 stays
        // false while the target has no box.
        hunter.method_7324(target);
        assertEquals(target.method_5667(), data(codebreaker).method_25926(CodebreakerItem.TRACKED_UUID_KEY));
        assertFalse(codebreaker.method_7909().method_7886(codebreaker));
        class_3222 other = server.join("Other");
        // A second hit while bound is refused and names the current target.
        hunter.method_7324(other);
        assertEquals("§cAlready tracking Quarry! Sneak + right-click to clear.", lastMessage(hunter));

        use(hunter, class_1268.field_5808);
        // The status line is second to last because this use sends a further message after it.
        assertEquals("§7Tracking: Quarry §8(Not in Slimatrix yet)", hunter.messages.get(hunter.messages.size() - 2).getString());
        // While sneaking, use clears the binding instead and removes the key.
        hunter.method_5660(true);
        use(hunter, class_1268.field_5808);
        assertEquals("§7Tracking cleared.", lastMessage(hunter));
        assertFalse(data(codebreaker).method_25928(CodebreakerItem.TRACKED_UUID_KEY));
    }

    @Test
    void armedCodebreakerMovesHolderIntoTargetsBoxOnce() {
        // FirstBox takes the box at x 0, so the target's box is at x 128, where the hunter must
        // land.
        class_3222 first = server.join("FirstBox");
        give(first, 0, ModItems.SlimatrixDecoder);
        hold(first, 100);
        class_3222 target = server.join("BoxOwner");
        give(target, 0, ModItems.SlimatrixDecoder);
        class_3222 hunter = server.join("Follower");
        class_1799 codebreaker = give(hunter, 0, ModItems.CodeBreaker);
        hunter.method_7324(target);

        hold(target, 100);
        // Once the bound target is in its box, method_7886 returns true.
        assertTrue(codebreaker.method_7909().method_7886(codebreaker));
        // 40 ticks of holding move the hunter to (128.5, 65, 0.5) and clear the binding, so it
        // cannot be used a second time.
        hold(hunter, 40);
        assertSame(slimatrix, hunter.method_37908());
        assertEquals(128.5, hunter.method_23317());
        assertEquals(65, hunter.method_23318());
        assertEquals(0.5, hunter.method_23321());
        assertEquals("§7Tracking cleared after teleport.", lastMessage(hunter));
        assertFalse(data(codebreaker).method_25928(CodebreakerItem.TRACKED_UUID_KEY));
        assertFalse(codebreaker.method_7909().method_7886(codebreaker));
    }

    @Test
    void armedCodebreakerDisarmsWhenTargetIsGoneAndUsesFallbackWithoutBox() {
        class_3222 target = server.join("Leaver");
        class_3222 hunter = server.join("Waiter");
        class_1799 codebreaker = give(hunter, 0, ModItems.CodeBreaker);
        hunter.method_7324(target);
        // The target is moved into slimatrix without a decoder, so it owns no box.
        target.method_14251(slimatrix, 0, 70, 0, 0, 0);

        // The hunter starts charging, then the target leaves the player list. After 40 ticks the
        // hunter stays in the overworld and the item disarms, but the UUID is kept.
        use(hunter, class_1268.field_5808);
        server.method_3760().method_14571().remove(target);
        tick(server, 40);
        assertSame(overworld, hunter.method_37908());
        assertEquals("§cTarget is no longer in the Slimatrix!", lastMessage(hunter));
        assertFalse(codebreaker.method_7909().method_7886(codebreaker));
        assertTrue(data(codebreaker).method_25928(CodebreakerItem.TRACKED_UUID_KEY));

        // With the target back and rebound through bindToPlayer with null, the hunter still lands
        // at y 65 though the target has no box.
        server.method_3760().method_14570(target);
        CodebreakerItem.bindToPlayer(codebreaker, target, null);
        hold(hunter, 40);
        assertSame(slimatrix, hunter.method_37908());
        assertEquals(65, hunter.method_23318());
    }

    @Test
    void slomperSavesTeleportsAndCoolsDown() {
        class_3222 player = server.join("Slomped");
        class_1799 slomper = give(player, 0, ModItems.slomper);
        // With nothing saved, use fails with field_5814 and a message.
        assertEquals(class_1269.field_5814, use(player, class_1268.field_5808));
        assertEquals("❌ No saved location.", lastMessage(player));

        // Sneak-use saves the block position: 10.2 and 5.7 floor to 10 and 5.
        player.method_5814(10.2, 64, 5.7);
        player.method_5660(true);
        use(player, class_1268.field_5808);
        assertEquals("📍 Location saved at minecraft:overworld 10, 64, 5", lastMessage(player));
        player.method_5660(false);
        // Using it from atlantis lands on block centers 10.5 and 5.5 in the overworld, leaving
        // health at 10.0 and field_5919 on.
        player.method_14251(atlantis, 0, 70, 0, 0, 0);

        use(player, class_1268.field_5808);
        assertSame(overworld, player.method_37908());
        assertEquals(10.5, player.method_23317());
        assertEquals(5.5, player.method_23321());
        assertEquals(10.0f, player.method_6032());
        assertNotNull(player.method_6112(class_1294.field_5919));
        // The cooldown lasts no more than 300 ticks, after which use gives field_21466.
        assertEquals(class_1269.field_5814, use(player, class_1268.field_5808));
        assertEquals("⌛ Slomper is cooling down!", lastMessage(player));
        tick(server, 300);
        assertEquals(class_1269.field_21466, use(player, class_1268.field_5808));

        assertEquals(List.of("§f10, 64, 5", "§fDimension: minecraft:overworld"), tooltip(slomper).subList(4, 6));
        assertEquals(class_1269.field_5811, slomper.method_7981(new class_1838(player, class_1268.field_5808, new class_243(0, 64, 0))));

        // Rewriting SavedDim to an id with no world makes the lookup fail once the cooldown is
        // over.
        class_2487 nowhere = data(slomper);
        nowhere.method_10582("SavedDim", "slimatrix:nowhere");
        slomper.method_57379(class_9334.field_49628, class_9279.method_57456(nowhere));
        tick(server, 300);
        use(player, class_1268.field_5808);
        assertEquals("❌ Could not find dimension.", lastMessage(player));
    }

    @Test
    void slomperLocationInSlimatrixOrAtlantisExplodesAndKillsUnlessCreative() {
        // Once in survival, once in creative: a spot saved inside slimatrix sets off explosions of
        // 7 and 6 and uses up the item, and method_5805 then matches the creative flag.
        for (boolean creative : new boolean[] {false, true}) {
            class_3222 player = server.join("Boomed" + creative);
            player.method_31549().field_7477 = creative;
            class_1799 slomper = give(player, 0, ModItems.slomper);
            player.method_14251(slimatrix, 3, 70, 3, 0, 0);
            player.method_5660(true);
            use(player, class_1268.field_5808);
            player.method_5660(false);
            // Explosions from saving are cleared so that the list holds only those of the teleport
            // attempt.
            slimatrix.explosions.clear();

            assertEquals(class_1269.field_5814, use(player, class_1268.field_5808));
            assertEquals(List.of(7.0f, 6.0f), slimatrix.explosions);
            assertTrue(slomper.method_7960());
            assertEquals("💥NUH UH *Slompass goes BOOM*💥", lastMessage(player));
            assertEquals(creative, player.method_5805());
        }
    }

    @Test
    void boxRegistryIsSharedByTheServersWorldsAndSurvivesNbt() {
        // One registry serves all three worlds, so box numbering is shared across dimensions.
        BoxRegistry registry = BoxRegistry.get(slimatrix);
        assertSame(registry, BoxRegistry.get(atlantis));
        assertSame(registry, BoxRegistry.get(overworld));

        UUID first = UUID.randomUUID();
        UUID second = UUID.randomUUID();
        assertNull(registry.getBox(first));
        // Assignment is stable per UUID, and a second UUID gets the next box at x 128.
        assertEquals(registry.getOrAssignBox(first), registry.getOrAssignBox(first));
        assertEquals(new class_2338(128, 64, 0), registry.getOrAssignBox(second));
        assertTrue(registry.method_79());

        // The compound filled by method_75 and read by fromNbt keeps both boxes and the next free
        // slot, 256 = 2 × 128.
        BoxRegistry loaded = BoxRegistry.fromNbt(registry.method_75(new class_2487(), null), null);
        assertEquals(new class_2338(0, 64, 0), loaded.getBox(first));
        assertEquals(new class_2338(128, 64, 0), loaded.getBox(second));
        assertEquals(new class_2338(256, 64, 0), loaded.getOrAssignBox(UUID.randomUUID()));
    }
}
