/*
 * Block loot-table generator for the data pack.
 */
package net.lorlerio.slimatrix.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_7225;
import net.lorlerio.slimatrix.block.ModBlocks;

public class ModLootTableProvider extends FabricBlockLootTableProvider {
    public ModLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void method_10379() {
        // Only Nufmatter_Block gets a loot table here, made with method_46025. Any other block
        // gets none from this provider.
        method_46025(ModBlocks.Nufmatter_Block);


    }
}
