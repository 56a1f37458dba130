// Stand-in for Minecraft's class_2398 (ParticleTypes): the particles the mod spawns.
package net.minecraft;

public class class_2398 {
    /**
     * Each constant is a bare marker with no particle type or registry entry, unlike Minecraft's
     * registered particle types.
     */
    public static final class_2394 field_11201 = new class_2394() { };
    public static final class_2394 field_11202 = new class_2394() { };
    public static final class_2394 field_11203 = new class_2394() { };
    public static final class_2394 field_11205 = new class_2394() { };
    public static final class_2394 field_11207 = new class_2394() { };
    public static final class_2394 field_11211 = new class_2394() { };
    public static final class_2394 field_11214 = new class_2394() { };
    public static final class_2394 field_11215 = new class_2394() { };
    public static final class_2394 field_11216 = new class_2394() { };
    public static final class_2394 field_11229 = new class_2394() { };
    public static final class_2394 field_11236 = new class_2394() { };
    public static final class_2394 field_11241 = new class_2394() { };
    public static final class_2394 field_11246 = new class_2394() { };
    public static final class_2394 field_11247 = new class_2394() { };
    public static final class_2394 field_23114 = new class_2394() { };
    public static final class_2394 field_28479 = new class_2394() { };
    public static final class_2394 field_29643 = new class_2394() { };
    public static final class_2394 field_29644 = new class_2394() { };
}
