// Stand-in for Minecraft's class_3222 (ServerPlayerEntity): a player on the server, moved between worlds by teleport.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    @Override
    public MinecraftServer method_5682() {
        return server;
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public class_2168 method_5671() {
        return new class_2168(this, server);
    }

    /** Moves the player; a change of world fires AFTER_PLAYER_CHANGE_WORLD as Fabric does. */
    public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) {
        class_3218 origin = method_51469();
        method_5814(x, y, z);
        setRotation(yaw, pitch);
        if (target != origin) {
            origin.entities.remove(this);
            target.method_8649(this);
            ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, origin, target);
        }
    }
}
