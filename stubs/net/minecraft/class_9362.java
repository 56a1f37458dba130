// Stand-in for Minecraft's class_9362 (MaceItem): its plain hit only; the game's smash attack is not rebuilt.
package net.minecraft;

public class class_9362 extends class_1792 {
    public class_9362(class_1792.class_1793 settings) {
        super(settings);
    }

    public static class_9285 method_59532() {
        return new class_9285(5.0);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return true;
    }
}
