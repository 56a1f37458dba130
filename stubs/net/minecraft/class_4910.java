// Stand-in for Minecraft's class_4910 (BlockStateModelGenerator): a cube_all block, its one-variant state, and its item model.
package net.minecraft;

import java.util.function.BiConsumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class class_4910 {
    private final BiConsumer<class_2960, JsonElement> writer;

    /**
     * Takes one callback for file path and JSON, whereas the game's constructor takes separate
     * block-state, model and item-exemption collectors.
     */
    public class_4910(BiConsumer<class_2960, JsonElement> writer) {
        this.writer = writer;
    }

    public void method_25641(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        String model = id.method_12836() + ":block/" + id.method_12832();
        writer.accept(class_2960.method_60655(id.method_12836(), "blockstates/" + id.method_12832() + ".json"),
                JsonParser.parseString("{\"variants\": {\"\": {\"model\": \"" + model + "\"}}}"));
        writer.accept(class_2960.method_60655(id.method_12836(), "models/block/" + id.method_12832() + ".json"),
                JsonParser.parseString("{\"parent\": \"minecraft:block/cube_all\", \"textures\": {\"all\": \"" + model + "\"}}"));
        writer.accept(class_2960.method_60655(id.method_12836(), "models/item/" + id.method_12832() + ".json"),
                JsonParser.parseString("{\"parent\": \"" + model + "\"}"));
    }
}
