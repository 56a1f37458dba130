/*
 * Data-generation entrypoint that creates one pack and adds four providers to it: block tags, item
 * tags, block loot tables and models. Each provider is passed as a constructor reference, so the
 * data generator builds it when the pack runs.
 */
package net.lorlerio.slimatrix;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.lorlerio.slimatrix.datagen.ModBlockTagProvider;
import net.lorlerio.slimatrix.datagen.ModItemTagProvider;
import net.lorlerio.slimatrix.datagen.ModLootTableProvider;
import net.lorlerio.slimatrix.datagen.ModModelProvider;

public class SlimatrixDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        // Every provider below writes into this single pack.
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        // Register data generation providers
        pack.addProvider(ModBlockTagProvider::new);
        pack.addProvider(ModItemTagProvider::new);
        pack.addProvider(ModLootTableProvider::new);
        pack.addProvider(ModModelProvider::new);

    }
}
