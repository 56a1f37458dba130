// Stand-in for Fabric API's FabricBlockLootTableProvider: writes each block loot table under data/<ns>/loot_table.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7788;

public abstract class FabricBlockLootTableProvider extends class_7788 implements class_2405 {
    private final FabricDataOutput output;

    /**
     * The registry lookup argument is ignored in this stub, while Fabric's provider uses it.
     */
    protected FabricBlockLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> method_10319() {
        method_10379();
        lootTables.forEach((id, json) -> class_2405.method_10320(json,
                output.resolve("data", class_2960.method_60655(id.method_12836(), "loot_table/" + id.method_12832() + ".json"))));
        return CompletableFuture.completedFuture(null);
    }
}
