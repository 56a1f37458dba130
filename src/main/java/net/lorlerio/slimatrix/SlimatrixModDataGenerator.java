/*
 * Fabric calls this data generator entrypoint during data generation, but its callback is empty,
 * so it adds no data providers.
 */
package net.lorlerio.slimatrix;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class SlimatrixModDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
    }
}
