// Stand-in for Minecraft's class_918 (ItemRenderer): exists so ItemRendererMixin compiles; no stand-in applies mixins or renders.
package net.minecraft;

public class class_918 {
    private final class_763 field_4732 = new class_763();

    public class_763 method_4012() {
        return field_4732;
    }
}
