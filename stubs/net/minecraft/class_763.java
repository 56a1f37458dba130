// Stand-in for Minecraft's class_763 (ItemModels): exists for ItemRendererMixin.
package net.minecraft;

public class class_763 {
    private final class_1092 modelManager = new class_1092();

    public class_1092 method_3303() {
        return modelManager;
    }
}
