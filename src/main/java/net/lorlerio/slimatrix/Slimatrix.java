package net.lorlerio.slimatrix;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.lorlerio.slimatrix.block.ModBlocks;
import net.lorlerio.slimatrix.command.EscapeCommand;
import net.lorlerio.slimatrix.event.ModEvents;
import net.lorlerio.slimatrix.item.ModItemGroups;
import net.lorlerio.slimatrix.item.ModItems;
import net.lorlerio.slimatrix.item.custom.CodebreakerItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point. It registers content and the escape command, adds a tick check that clears
 * restricted craft results, and adds hooks that report players entering or leaving Slimatrix.
 */
public class Slimatrix implements ModInitializer {

    public static final String MOD_ID = "slimatrix";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * This is matched against the profile name, not the UUID, so renaming an account changes who
     * may craft the item.
     */
    private static final Set<String> ALLOWED_PLAYERS = Set.of("Example_Player");

    /**
     * Holds the UUIDs already warned in the current cycle. It is emptied every 200 ticks, so a
     * player sees the message at most once per cycle.
     */
    private static final Set<UUID> warnedPlayers = new HashSet<>();

    @Override
    public void onInitialize() {
        ModItemGroups.registerItemGroups();
        ModItems.registerModItems();
        ModEvents.register();
        ModBlocks.registerModBlocks();
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            EscapeCommand.register(dispatcher);
        });

        // Server tick event to check crafting restrictions
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            // Check every tick, so a restricted result cannot be taken between two checks
            server.method_3760().method_14571().forEach(this::checkCraftingRestrictions);

            // Clear warning cache every 10 seconds
            if (server.method_3780() % 200 == 0) {
                warnedPlayers.clear();
            }
        });

        setupCodebreakerTracking();
    }

    /**
     * Set up tracking for when players enter or leave the Slimatrix dimension
     */
    private void setupCodebreakerTracking() {
        // Track when players respawn in Slimatrix
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // The key is compared with ==, so this matches only when the world returns the same
            // key instance as SLIMATRIX_DIM_KEY.
            if (newPlayer.method_37908().method_27983() == CodebreakerItem.SLIMATRIX_DIM_KEY) {
                CodebreakerItem.notifyTrackersPlayerEnteredSlimatrix(
                        newPlayer,
                        newPlayer.method_5682()
                );
            }
        });

        // Also track when players change worlds
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
            if (destination.method_27983() == CodebreakerItem.SLIMATRIX_DIM_KEY) {
                CodebreakerItem.notifyTrackersPlayerEnteredSlimatrix(
                        player,
                        player.method_5682()
                );
            } else if (origin.method_27983() == CodebreakerItem.SLIMATRIX_DIM_KEY) {
                // Leaving is reported only when the destination is not Slimatrix, because entering
                // is checked first.
                CodebreakerItem.notifyTrackersPlayerLeftSlimatrix(
                        player,
                        player.method_5682()
                );
            }
        });

        LOGGER.info("Codebreaker dimension tracking initialized");
    }

    /**
     * Checks if a player has the gladius_limus item in their crafting result
     * and prevents the craft if they're not authorized
     */
    private void checkCraftingRestrictions(class_3222 player) {
        // Only an open class_1714 handler is inspected; other crafting screens are not checked.
        if (player.field_7512 instanceof class_1714 craftingHandler) {
            class_1799 result = craftingHandler.method_7611(0).method_7677(); // Crafting result slot

            if (result.method_7909() == ModItems.GLADIUS_LIMUS) {
                String playerName = player.method_7334().getName();

                // If player is not in allowed list, clear the crafting result
                if (!ALLOWED_PLAYERS.contains(playerName)) {
                    // Only slot 0 is emptied; the ingredients stay in the grid.
                    craftingHandler.method_7611(0).method_53512(class_1799.field_8037);

                    // Only send message once per warning cache cycle to avoid spam
                    if (!warnedPlayers.contains(player.method_5667())) {
                        // The text names the allowed player itself, so update it together with
                        // ALLOWED_PLAYERS.
                        player.method_7353(
                                class_2561.method_43470("§cOnly Example_Player can craft this item!"),
                                false
                        );
                        // The player is marked after the send, so repeats within the same cycle
                        // stay silent.
                        warnedPlayers.add(player.method_5667());
                    }
                }
            }
        }
    }
}
