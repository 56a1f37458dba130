/*
 * Gives each player UUID its own fixed position in a row along the x axis and keeps these
 * assignments in saved world data. Callers use get to reach the one shared registry, then
 * getOrAssignBox or getBox. method_75 and fromNbt write and read the map under the "Boxes" key.
 */
package net.lorlerio.slimatrix.box;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public class BoxRegistry extends class_18 {

    /**
     * Nothing in this class removes entries, so the map's size only grows.
     */
    private final Map<UUID, class_2338> boxPositions = new HashMap<>();
    private static final int BOX_SPACING = 128;

    /**
     * Whatever world is passed in, the registry is always fetched from the server's overworld
     * storage under "slimatrix_boxes", so every caller shares one instance.
     */
    public static BoxRegistry get(class_3218 overworld) {
        return overworld.method_8503().method_30002().method_17983()
                .method_17924(
                        new class_18.class_8645<>(BoxRegistry::new, BoxRegistry::fromNbt, null),
                        "slimatrix_boxes"
                );
    }

    public class_2338 getOrAssignBox(UUID uuid) {
        if (boxPositions.containsKey(uuid)) {
            return boxPositions.get(uuid);
        }

        // The current size is the next free slot. With two entries, a new UUID gets index 2 and
        // position (256, 64, 0), so no two UUIDs share a box.
        int idx = boxPositions.size();
        class_2338 pos = new class_2338(idx * BOX_SPACING, 64, 0);
        boxPositions.put(uuid, pos);
        // Marks the state as changed so the new assignment is saved.
        method_80();
        return pos;
    }

    /**
     * Returns null for a UUID that was never assigned.
     */
    public class_2338 getBox(UUID uuid) {
        return boxPositions.get(uuid);
    }

    public static BoxRegistry fromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        BoxRegistry registry = new BoxRegistry();
        class_2487 boxesNbt = nbt.method_10562("Boxes");
        // Each key must be a UUID string; UUID.fromString throws on any other key.
        for (String key : boxesNbt.method_10541()) {
            UUID uuid = UUID.fromString(key);
            class_2338 pos = class_2338.method_10092(boxesNbt.method_10537(key));
            registry.boxPositions.put(uuid, pos);
        }
        return registry;
    }

    /**
     * Stores each position as a long under its UUID string, the form fromNbt reads back.
     */
    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        class_2487 boxesNbt = new class_2487();
        for (Map.Entry<UUID, class_2338> entry : boxPositions.entrySet()) {
            boxesNbt.method_10544(entry.getKey().toString(), entry.getValue().method_10063());
        }
        nbt.method_10566("Boxes", boxesNbt);
        return nbt;
    }
}
