// Stand-in for Minecraft's class_1092 (BakedModelManager): exists for ItemRendererMixin; it loads no models.
package net.minecraft;

public class class_1092 {
    public class_1087 method_4742(class_1091 id) {
        return null;
    }
}
