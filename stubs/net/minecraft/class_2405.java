// Stand-in for Minecraft's class_2405 (DataProvider): a provider writes plain JSON files under the output folder.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface class_2405 {
    CompletableFuture<?> method_10319();

    static CompletableFuture<?> method_10320(JsonElement json, Path path) {
        // Writes at once and throws on failure, where Minecraft writes asynchronously through a
        // caching writer with sorted keys.
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
