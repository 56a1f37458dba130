// Stand-in for Minecraft's class_638 (ClientWorld): a world whose isClient is true, for the client-only branches.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) {
        super(key, true);
    }
}
