/*
 * Adds the /escapeslimatrix command, which moves a player standing in the slimatrix:slimatrix
 * dimension to the overworld spawn. Sources that are not players get an error message. Players in
 * any other dimension get a message and result 0. A teleport returns 1.
 */
package net.lorlerio.slimatrix.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class EscapeCommand {

    /**
     * The literal has no arguments and no permission requirement, so any source can run it.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("escapeslimatrix")
                .executes(EscapeCommand::escapeSelf));
    }

    private static int escapeSelf(CommandContext<class_2168> context) {
        class_3222 player;

        // Any exception from method_9207 is treated as a non-player source and gives result 0.
        try {
            player = context.getSource().method_9207();
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Only players can use this command"));
            return 0;
        }

        return escapePlayer(player, context.getSource());
    }

    private static int escapePlayer(class_3222 player, class_2168 source) {
        // Check if player is in Slimatrix dimension
        class_1937 world = player.method_37908();
        class_2960 currentDim = world.method_27983().method_29177();

        // The dimension is matched by its full id, and only slimatrix:slimatrix passes.
        if (!currentDim.equals(class_2960.method_60655("slimatrix", "slimatrix"))) {
            source.method_9226(() -> class_2561.method_43470("You are not in the Slimatrix dimension")
                    .method_27692(class_124.field_1061), false);
            return 0;
        }

        // Teleport to overworld spawn
        class_3218 overworld = player.method_5682().method_30002();
        // The spawn comes from the overworld, not from the player's own spawn point.
        class_2338 spawnPos = overworld.method_43126();

        // Adding 0.5 to x and z puts the player at the centre of the spawn block, and the current
        // yaw and pitch are kept.
        player.method_14251(overworld, spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5,
                player.method_36454(), player.method_36455());

        player.method_7353(class_2561.method_43470("You have been teleported out of Slimatrix")
                .method_27692(class_124.field_1060), false);

        return 1;
    }
}
