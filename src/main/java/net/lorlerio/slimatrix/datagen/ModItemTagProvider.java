/*
 * Generates the mod's item tag data. method_10514 puts SLIME_SWORD and GLADIUS_LIMUS into
 * class_3489.field_42611. The data-generation test expects both slimatrix ids in
 * data/minecraft/tags/item/swords.json.
 */
package net.lorlerio.slimatrix.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_3489;
import net.minecraft.class_7225;
import net.lorlerio.slimatrix.item.ModItems;

public class ModItemTagProvider extends FabricTagProvider.ItemTagProvider {
    public ModItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // The two class_1829 swords.
        method_10512(class_3489.field_42611)
                .add(ModItems.SLIME_SWORD, ModItems.GLADIUS_LIMUS);
    }
}
