// Stand-in for Minecraft's class_3300 (ResourceManager): finds the files of assets/ or data/ on the class path.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class class_3300 {
    private class_3300() {
    }

    /**
     * Every file under type/<namespace>/startingPath whose id (namespace:startingPath/...) the
     * filter accepts, with its text.
     */
    public static Map<class_2960, String> method_14488(String type, String startingPath, Predicate<class_2960> filter) {
        Map<class_2960, String> found = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(class_3300.class.getClassLoader().getResources(type))) {
                URI uri = url.toURI();
                Path root;
                if (uri.getScheme().equals("jar")) {
                    try {
                        root = FileSystems.newFileSystem(uri, Map.of()).provider().getPath(uri);
                    } catch (FileSystemAlreadyExistsException e) {
                        root = FileSystems.getFileSystem(uri).provider().getPath(uri);
                    }
                } else {
                    root = Path.of(uri);
                }
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(Files::isRegularFile).toList()) {
                        List<String> parts = List.of(root.relativize(file).toString().replace('\\', '/').split("/", 2));
                        if (parts.size() < 2 || !parts.get(1).startsWith(startingPath + "/")) continue;
                        class_2960 id = class_2960.method_60655(parts.get(0), parts.get(1));
                        // When two class path roots hold the same id, this stub keeps the first
                        // root's file, where Minecraft lets a later resource pack override earlier
                        // ones.
                        if (filter.test(id)) found.putIfAbsent(id, Files.readString(file));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
