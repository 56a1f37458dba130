// Stand-in for Minecraft's class_7784 (DataOutput): the folder data generation writes into.
package net.minecraft;

import java.nio.file.Path;

public class class_7784 {
    private final Path path;

    public class_7784(Path path) {
        this.path = path;
    }

    /** Where the file of an id goes: root/type/namespace/path. */
    public Path resolve(String type, class_2960 id) {
        return path.resolve(type).resolve(id.method_12836()).resolve(id.method_12832());
    }
}
