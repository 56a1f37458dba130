// Stand-in for Minecraft's MinecraftServer: the overworld plus one world per data/<ns>/dimension/<name>.json, players, commands and ticks.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager;
    private int ticks;

    public MinecraftServer(class_2170.class_5364 environment) {
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        for (class_2960 file : class_3300.method_14488("data", "dimension", id -> id.method_12832().endsWith(".json")).keySet()) {
            String path = file.method_12832();
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223,
                    class_2960.method_60655(file.method_12836(), path.substring("dimension/".length(), path.length() - ".json".length())));
            worlds.put(key, new class_3218(this, key));
        }
        commandManager = new class_2170(environment, null);
    }

    public int method_3780() {
        return ticks;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return new class_2168(null, this);
    }

    /** A player with this name joins at the overworld spawn. */
    public class_3222 join(String name) {
        class_3218 overworld = method_30002();
        // This stub hashes the bare name, whereas Minecraft's offline UUID hashes the name with an
        // "OfflinePlayer:" prefix, so the UUIDs differ.
        class_3222 player = new class_3222(this, overworld, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        player.method_5814(overworld.method_43126().method_10263() + 0.5, overworld.method_43126().method_10264(), overworld.method_43126().method_10260() + 0.5);
        playerManager.method_14570(player);
        return player;
    }

    /** One tick: START_SERVER_TICK, then every player's tick. */
    public void method_3748() {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        ticks++;
        // This stub ticks only players and fires no END_SERVER_TICK, whereas Minecraft ticks every
        // world and its entities, and Fabric then fires END_SERVER_TICK.
        for (class_3222 player : playerManager.method_14571()) {
            player.method_5773();
        }
    }
}
