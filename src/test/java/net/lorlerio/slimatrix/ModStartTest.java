/*
 * Starts the server and checks what the mod sets up when it starts. This covers item, block and
 * block-item registrations, the creative tab, three slimatrix worlds, the escape command and the
 * death hook. A second start with the flag set to true checks the render layers given to the two
 * barriers.
 */
package net.lorlerio.slimatrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.lorlerio.slimatrix.block.ModBlocks;
import net.lorlerio.slimatrix.item.ModItems;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4696;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** J1 and J2: the game starts the mod through fabric.mod.json. */
class ModStartTest {

    @Test
    void modStartRegistersContentCommandAndDeathHook() throws CommandSyntaxException {
        MinecraftServer server = Knot.startServer(false);

        // These are the fifteen item ids that must be in the item registry; the three block ids
        // are checked separately below.
        List<String> items = List.of("livingslime", "slomper", "nufnaffcookie", "losercookie", "immortal_nufnaff", "slimebonker",
                "slime_jar", "captured_slime", "gladius_limus", "heart_of_darkness", "codebreaker", "slimatrix_decoder",
                "atlantis_decoder", "pure_evil", "slime_sword");
        items.forEach(id -> assertNotNull(class_7923.field_41178.method_10223(class_2960.method_60655("slimatrix", id)), id));
        // Each block id also names an item whose method_7711 returns that same registered block,
        // so block and item share the id.
        for (String id : List.of("slime_barrier", "nufmatter_block", "atlantis_barrier")) {
            class_2960 blockId = class_2960.method_60655("slimatrix", id);
            assertSame(class_7923.field_41175.method_10223(blockId), ((class_1747) class_7923.field_41178.method_10223(blockId)).method_7711());
        }
        assertSame(ModBlocks.Nufmatter_Block.method_8389(), class_7923.field_41178.method_10223(class_2960.method_60655("slimatrix", "nufmatter_block")));
        assertNotNull(class_7923.field_44687.method_10223(class_2960.method_60655("slimatrix", "slime")));
        for (String world : List.of("slimatrix", "atlantis", "punishment_realm")) {
            assertNotNull(server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("slimatrix", world))), world);
        }
        // Run from the server's own command source, the command returns 0, the same value it gives
        // for a refusal.
        assertEquals(0, server.method_3734().method_9235().execute("escapeslimatrix", server.method_3739()));

        class_3222 player = server.join("Steve");
        // A nufnaff in the inventory, here in slot 5 rather than a hand, makes the death hook
        // return false.
        player.method_31548().method_5447(5, new class_1799(ModItems.immortal_nufnaff));
        assertFalse(ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(player, player.method_48923().method_48831(), 20f));
    }

    @Test
    void clientStartPutsSlimeBarrierOnTranslucentLayer() {
        // With the flag true, SlimeBarrier is expected on the method_23583 layer and
        // AtlantisBarrier on the method_23577 layer.
        Knot.startServer(true);
        assertSame(class_1921.method_23583(), class_4696.method_23679(ModBlocks.SlimeBarrier.method_9564()));
        assertSame(class_1921.method_23577(), class_4696.method_23679(ModBlocks.AtlantisBarrier.method_9564()));
    }
}
