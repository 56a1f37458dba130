// Stand-in for Minecraft's class_4915 (ItemModelGenerator): item models with the item's texture as layer0.
package net.minecraft;

import java.util.function.BiConsumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class class_4915 {
    private final BiConsumer<class_2960, JsonElement> writer;

    public class_4915(BiConsumer<class_2960, JsonElement> writer) {
        this.writer = writer;
    }

    public void method_25733(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        writer.accept(class_2960.method_60655(id.method_12836(), "models/item/" + id.method_12832() + ".json"), JsonParser.parseString(
                "{\"parent\": \"" + model.parent + "\", \"textures\": {\"layer0\": \"" + id.method_12836() + ":item/" + id.method_12832() + "\"}}"));
    }
}
