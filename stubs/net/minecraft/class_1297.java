// Stand-in for Minecraft's class_1297 (Entity): position, motion, age, bounding box, name and saved data.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    public float field_6017;
    public int field_6012;
    public boolean field_6037;
    UUID uuid = UUID.randomUUID();
    private boolean removed;
    private boolean sneaking;
    private class_2561 customName;
    private class_1297 vehicle;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public net.minecraft.server.MinecraftServer method_5682() {
        return world.method_8503();
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    public class_2561 method_5477() {
        return customName != null ? customName : type.method_5897();
    }

    public class_2561 method_5476() {
        return method_5477();
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.floored(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public float method_17681() {
        return type.width;
    }

    public float method_17682() {
        return type.height;
    }

    public double method_23323(double heightScale) {
        return y + method_17682() * heightScale;
    }

    public class_238 method_5829() {
        double half = method_17681() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    /** Whether the block at eye height is water. */
    public boolean method_5869() {
        // Only a water block at this height counts; Minecraft checks the fluid, so waterlogged
        // blocks count too.
        return world.method_8320(class_2338.floored(x, y + method_17682() * 0.85, z)).method_26204() == class_2246.field_10382;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public boolean method_31747() {
        return false;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    /**
     * Always succeeds without checks and does not add this entity as the vehicle's passenger,
     * unlike Minecraft.
     */
    public boolean method_5804(class_1297 vehicle) {
        this.vehicle = vehicle;
        return true;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, class_3419.field_15248, volume, pitch);
    }

    public void method_43496(class_2561 message) {
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    public boolean method_5786(class_2487 nbt) {
        method_5647(nbt);
        return true;
    }

    /**
     * Writes only the custom name, as plain text; Minecraft also saves position, motion, UUID and
     * more.
     */
    public class_2487 method_5647(class_2487 nbt) {
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        if (nbt.method_10545("CustomName")) customName = class_2561.method_43470(nbt.method_10558("CustomName"));
    }

    /**
     * Only counts the age up; Minecraft's tick also handles fire, fluids and portals.
     */
    public void method_5773() {
        field_6012++;
    }
}
