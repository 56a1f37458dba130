// Stand-in for Minecraft's class_3417 (SoundEvents): the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    /**
     * Each sound is a bare object without the id that Minecraft's sound events carry.
     */
    public static final class_3414 field_14588 = new class_3414();
    public static final class_3414 field_14671 = new class_3414();
    public static final class_3414 field_14703 = new class_3414();
    public static final class_3414 field_14788 = new class_3414();
    public static final class_3414 field_14863 = new class_3414();
    public static final class_3414 field_14879 = new class_3414();
    public static final class_3414 field_14887 = new class_3414();
    public static final class_3414 field_14890 = new class_3414();
    public static final class_3414 field_14891 = new class_3414();
    public static final class_3414 field_15079 = new class_3414();
    public static final class_3414 field_15095 = new class_3414();
    public static final class_3414 field_15127 = new class_3414();
    public static final class_3414 field_17481 = new class_3414();
}
