// Stand-in for Minecraft's class_8109 (DamageSources): the sources the mod and the host's attack use.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48831() {
        return new class_1282(null);
    }

    public class_1282 method_48829() {
        return new class_1282(null);
    }

    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282(attacker);
    }
}
