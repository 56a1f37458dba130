/*
 * Data-generation provider for block-state and item models. Every block listed gets its model from
 * the same generator call. Each item is paired with one of two model templates: most use
 * class_4943.field_22938, and SLIME_SWORD and slomper use class_4943.field_22939. Only the blocks
 * and items named here get models from this provider.
 */
package net.lorlerio.slimatrix.datagen;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;
import net.lorlerio.slimatrix.block.ModBlocks;
import net.lorlerio.slimatrix.item.ModItems;

public class ModModelProvider extends FabricModelProvider {
    public ModModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // All three blocks use the same method_25641 call, so they share one model layout.
        blockStateModelGenerator.method_25641(ModBlocks.Nufmatter_Block);
        blockStateModelGenerator.method_25641(ModBlocks.SlimeBarrier);
        blockStateModelGenerator.method_25641(ModBlocks.AtlantisBarrier);

    }

    /**
     * To give a new item a model, add a line here with the template that matches its kind.
     */
    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Generate models for each item
        itemModelGenerator.method_25733(ModItems.CodeBreaker, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.AtlantisDecoder, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.nufnaffcookie, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.CAPTURED_SLIME, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.immortal_nufnaff, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.LivingSlime, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.PureEvil, class_4943.field_22938);

        // Special handling for sword-based items
        itemModelGenerator.method_25733(ModItems.SLIME_SWORD, class_4943.field_22939);

        // Register remaining items
        itemModelGenerator.method_25733(ModItems.losercookie, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.SLIMEPOD, class_4943.field_22938);
        // Although it sits under "remaining items", slomper uses the same field_22939 template as
        // SLIME_SWORD, not field_22938.
        itemModelGenerator.method_25733(ModItems.slomper, class_4943.field_22939);
        itemModelGenerator.method_25733(ModItems.SlimatrixDecoder, class_4943.field_22938);
    }

}
