/*
 * Registers one creative item group under slimatrix:slime. Its title comes from the translation
 * key itemgroup.slime, its icon is LivingSlime, and it shows a fixed list of mod items and blocks.
 * Registration happens in the static initializer when the class is first used. registerItemGroups
 * only logs, but calling it is what forces that initializer to run at start-up.
 */
package net.lorlerio.slimatrix.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.lorlerio.slimatrix.Slimatrix;
import net.lorlerio.slimatrix.block.ModBlocks;

public class ModItemGroups {
    public static final class_1761 SLIME_GROUP = class_2378.method_10230(class_7923.field_44687, 
        class_2960.method_60655("slimatrix", "slime"), 
        FabricItemGroup.builder()
			.method_47321(class_2561.method_43471("itemgroup.slime")) //The translatable name of the item group
			.method_47320(() -> new class_1799(ModItems.LivingSlime)) //The icon of the group
			.method_47317((displayContext, entries) -> {
                //SL
				entries.method_45421(ModItems.LivingSlime);
                entries.method_45421(ModItems.slimebonker);
                entries.method_45421(ModItems.SLIME_SWORD);
                
                //Nufnaff
                entries.method_45421(ModItems.immortal_nufnaff);
                entries.method_45421(ModItems.nufnaffcookie);

                //SM
                entries.method_45421(ModItems.SlimatrixDecoder);
                entries.method_45421(ModBlocks.SlimeBarrier);
                entries.method_45421(ModBlocks.Nufmatter_Block);
                entries.method_45421(ModItems.slomper);
                entries.method_45421(ModItems.CAPTURED_SLIME);
                entries.method_45421(ModItems.SLIMEPOD);
                //Loser
                entries.method_45421(ModItems.losercookie);
                entries.method_45421(ModItems.AtlantisDecoder);
                entries.method_45421(ModBlocks.AtlantisBarrier);
                //End
                entries.method_45421(ModItems.CodeBreaker);
                entries.method_45421(ModItems.PureEvil);
                entries.method_45421(ModItems.HeartOfDarkness);
				
			})
			.method_47324()
    );

    public static void registerItemGroups() {
        Slimatrix.LOGGER.info("Registering Item Groups for slimatrix");
    }
}
