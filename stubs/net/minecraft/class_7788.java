// Stand-in for Minecraft's class_7788 (BlockLootTableGenerator): generate lists the block loot tables.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public abstract class class_7788 {
    protected final Map<class_2960, JsonElement> lootTables = new LinkedHashMap<>();

    public abstract void method_10379();

    /** The block drops itself when it survives the explosion that broke it. */
    public void method_46025(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        class_2960 table = class_2960.method_60655(id.method_12836(), "blocks/" + id.method_12832());
        lootTables.put(table, JsonParser.parseString("{\"type\": \"minecraft:block\", \"pools\": [{\"bonus_rolls\": 0.0, "
                + "\"conditions\": [{\"condition\": \"minecraft:survives_explosion\"}], \"entries\": [{\"type\": \"minecraft:item\", "
                + "\"name\": \"" + class_7923.field_41178.method_10221(block.method_8389()) + "\"}], \"rolls\": 1.0}], "
                + "\"random_sequence\": \"" + table + "\"}"));
    }
}
