// Stand-in for Minecraft's class_1937 (World): a block map (air by default), entities, and the particles, sounds, explosions and statuses it was asked for, kept for tests.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("overworld"));
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    private final class_5321<class_1937> key;
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    final List<class_1297> entities = new ArrayList<>();
    public final List<class_2394> particles = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<Float> explosions = new ArrayList<>();
    public final List<Byte> entityStatuses = new ArrayList<>();

    protected class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public boolean method_8608() {
        return field_9236;
    }

    /**
     * Always null here, where a server-side Minecraft world returns its server.
     */
    public MinecraftServer method_8503() {
        return null;
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos.method_10063(), class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            return blocks.remove(pos.method_10063()) != null;
        }
        return blocks.put(pos.method_10063(), state) != state;
    }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
        return true;
    }

    /** Entities of the class whose boxes meet the box and that the predicate accepts. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Records the effect on either side and drops position and velocity, where Minecraft spawns it
     * at that point.
     */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    /**
     * Records only the sound, where a Minecraft server sends it to the players nearby.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_8421(class_1297 entity, byte status) {
        entityStatuses.add(status);
    }

    /**
     * Records only the power: no block breaks and no entity is hurt, unlike Minecraft.
     */
    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) {
        explosions.add(power);
    }

    public enum class_7867 {
        field_40889 // BLOCK
    }
}
