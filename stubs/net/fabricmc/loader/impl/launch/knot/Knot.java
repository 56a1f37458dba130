// Stand-in for Fabric Loader's launcher: reads fabric.mod.json, calls the mod's entry points and runs the stand-in server, client or data generation.
package net.fabricmc.loader.impl.launch.knot;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class Knot {
    /** Entry point kinds already called: the game starts each mod once per run. */
    private static final Set<String> STARTED = new HashSet<>();

    private Knot() {
    }

    /** Calls every entry point of this kind named in a fabric.mod.json on the class path. */
    static void forEachEntrypoint(String kind, Consumer<Object> action) {
        try {
            for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject mod;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mod = JsonParser.parseReader(reader).getAsJsonObject();
                }
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(kind)) continue;
                for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                    String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                    action.accept(Class.forName(className).getDeclaredConstructor().newInstance());
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not start the mods", e);
        }
    }

    /** Calls the `main` entry points, and the `client` ones for a client, each kind once per run. */
    public static synchronized void startMods(boolean client) {
        if (STARTED.add("main")) forEachEntrypoint("main", entry -> ((ModInitializer) entry).onInitialize());
        if (client && STARTED.add("client")) forEachEntrypoint("client", entry -> ((ClientModInitializer) entry).onInitializeClient());
    }

    /** Starts the mods, then a new server. */
    public static MinecraftServer startServer(boolean client) {
        startMods(client);
        return new MinecraftServer(client ? class_2170.class_5364.field_25421 : class_2170.class_5364.field_25420);
    }

    /** Starts the mods as the game's data generation run does, then runs every `fabric-datagen` entry point's pack into the folder. */
    public static void runDatagen(Path outputDir) {
        startMods(true);
        forEachEntrypoint("fabric-datagen", entry -> {
            FabricDataGenerator generator = new FabricDataGenerator(outputDir);
            ((DataGeneratorEntrypoint) entry).onInitializeDataGenerator(generator);
            generator.run();
        });
    }

    private static void print(List<class_2561> messages) {
        messages.forEach(message -> System.out.println(message.getString()));
        messages.clear();
    }

    /** server | client [player name] | datagen DIR; in server and client mode each line read is a command, and each line ticks the server. */
    public static void main(String[] args) throws IOException {
        String mode = args.length > 0 ? args[0] : "client";
        if (mode.equals("datagen")) {
            runDatagen(Path.of(args[1]));
            return;
        }
        MinecraftServer server = startServer(mode.equals("client"));
        class_3222 player = mode.equals("client") ? server.join(args.length > 1 ? args[1] : "Player") : null;
        class_2168 source = player != null ? player.method_5671() : server.method_3739();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) server.method_3734().method_44252(source, line.trim());
            server.method_3748();
            print(player != null ? player.messages : source.messages);
        }
    }
}
