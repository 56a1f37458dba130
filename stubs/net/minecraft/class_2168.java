// Stand-in for Minecraft's class_2168 (ServerCommandSource): a player or the console, and what it was told.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_3222 player;
    private final MinecraftServer server;
    /** What the console was told; a player's feedback goes to the player's messages. */
    public final List<class_2561> messages = new ArrayList<>();

    public class_2168(class_3222 player, MinecraftServer server) {
        this.player = player;
        this.server = server;
    }

    /** The player, or null for the console. */
    public class_3222 method_44023() {
        return player;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        send(feedback.get());
    }

    public void method_9213(class_2561 message) {
        send(class_2561.method_43470("").method_10852(message).method_27692(class_124.field_1061));
    }

    private void send(class_2561 message) {
        if (player != null) player.method_7353(message, false);
        else messages.add(message);
    }
}
