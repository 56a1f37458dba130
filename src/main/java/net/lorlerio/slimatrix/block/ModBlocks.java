package net.lorlerio.slimatrix.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.lorlerio.slimatrix.Slimatrix;

/**
 * Each field registers its block under slimatrix:<name>, with a block item of the same id, when
 * the class loads. The two barriers are the unbreakable walls the decoders build round a player.
 */
public class ModBlocks {
    public static final class_2248 SlimeBarrier = registerBlock("slime_barrier", new class_2248(class_4970.class_2251.method_9637().method_9629(-1.0f, 3600000.0f).method_22488().method_42327()));
    public static final class_2248 Nufmatter_Block = registerBlock("nufmatter_block", new class_2248(class_4970.class_2251.method_9637().method_9632(3.0f)));
    public static final class_2248 AtlantisBarrier = registerBlock("atlantis_barrier", new class_2248(class_4970.class_2251.method_9637().method_9629(-1.0f, 3600000.0f).method_42327()));

    private static class_2248 registerBlock(String name, class_2248 block){
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("slimatrix", name), new class_1747(block, new class_1792.class_1793()));
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("slimatrix", name), block);
    }

    /**
     * Only logs. Calling it loads this class and so runs every registration above.
     */
    public static void registerModBlocks(){
        Slimatrix.LOGGER.info("Registering Mod Blocks for slimatrix");
    }
}
