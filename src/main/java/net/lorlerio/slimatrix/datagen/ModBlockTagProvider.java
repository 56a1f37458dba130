/*
 * Generates the mod's block tag data. method_10514 adds Nufmatter_Block, and no other block, to
 * class_3481.field_33715. The data-generation test expects that entry in
 * data/minecraft/tags/block/mineable/pickaxe.json.
 */
package net.lorlerio.slimatrix.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_3481;
import net.minecraft.class_7225;
import net.lorlerio.slimatrix.block.ModBlocks;

public class ModBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    public ModBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Nufmatter_Block is the one block that drops itself; the barriers cannot be mined.
        method_10512(class_3481.field_33715)
                .add(ModBlocks.Nufmatter_Block);
    }
}
