/*
 * At client start, puts SlimeBarrier in the render layer from class_1921.method_23583, so that
 * block is drawn in that layer rather than the default.
 */
package net.lorlerio.slimatrix.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.lorlerio.slimatrix.block.ModBlocks;

public class SlimatrixClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

        BlockRenderLayerMap.INSTANCE.putBlock(
                ModBlocks.SlimeBarrier,
                class_1921.method_23583()
        );


    }
}
