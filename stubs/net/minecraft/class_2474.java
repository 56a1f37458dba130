// Stand-in for Minecraft's class_2474 (TagProvider): configure fills tag builders, which are written as data/<ns>/tags/<registry>/<tag>.json.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public abstract class class_2474<T> implements class_2405 {
    private static final Map<class_5321<?>, class_2378<?>> REGISTRIES = Map.of(class_7924.field_41254, class_7923.field_41175, class_7924.field_41197, class_7923.field_41178);
    private final class_7784 output;
    private final class_5321<? extends class_2378<T>> registryKey;
    private final CompletableFuture<class_7225.class_7874> registryLookup;
    protected final Map<class_6862<T>, List<T>> tags = new LinkedHashMap<>();

    protected class_2474(class_7784 output, class_5321<? extends class_2378<T>> registryKey, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
        this.registryKey = registryKey;
        this.registryLookup = registryLookup;
    }

    protected abstract void method_10514(class_7225.class_7874 lookup);

    protected List<T> getOrCreateEntries(class_6862<T> tag) {
        return tags.computeIfAbsent(tag, key -> new ArrayList<>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompletableFuture<?> method_10319() {
        // Builds the tags and writes the files at once on the calling thread, where Minecraft
        // chains both on the lookup future.
        method_10514(registryLookup.join());
        // Only the block and item registries are known here, where Minecraft resolves any registry
        // through the lookup.
        class_2378<T> registry = (class_2378<T>) REGISTRIES.get(registryKey);
        tags.forEach((tag, entries) -> {
            JsonArray values = new JsonArray();
            entries.forEach(entry -> values.add(registry.method_10221(entry).toString()));
            JsonObject json = new JsonObject();
            json.add("values", values);
            class_2960 path = class_2960.method_60655(tag.id().method_12836(), "tags/" + registryKey.method_29177().method_12832() + "/" + tag.id().method_12832() + ".json");
            class_2405.method_10320(json, output.resolve("data", path));
        });
        return CompletableFuture.completedFuture(null);
    }
}
