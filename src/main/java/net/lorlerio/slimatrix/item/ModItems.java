/*
 * Creates every item of the mod and registers each one in the item registry under
 * slimatrix:<name>. Fields are initialized in declaration order when the class first loads.
 * registerItem returns the same item it registered, so each field holds the live registered
 * instance. registerModItems only logs, but calling it triggers that static initialization, so it
 * must run at start-up before any field is needed.
 */
package net.lorlerio.slimatrix.item;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.lorlerio.slimatrix.Slimatrix;
import net.lorlerio.slimatrix.item.custom.AtlantisDecoderItem;
import net.lorlerio.slimatrix.item.custom.CapturedSlimeItem;
import net.lorlerio.slimatrix.item.custom.CodebreakerItem;
import net.lorlerio.slimatrix.item.custom.GladiusLimusItem;
import net.lorlerio.slimatrix.item.custom.HeartOfDarknessItem;
import net.lorlerio.slimatrix.item.custom.SlimatrixDecoderItem;
import net.lorlerio.slimatrix.item.custom.SlimeBonkerItem;
import net.lorlerio.slimatrix.item.custom.SlimeJarItem;
import net.lorlerio.slimatrix.item.custom.SlimeSwordItem;
import net.lorlerio.slimatrix.item.custom.SlomperItem;

public class ModItems {
    public static final class_1792 LivingSlime = registerItem("livingslime", new class_1792(new class_1792.class_1793()));

    /**
     * A maximum stack of 1 makes the item unstackable.
     */
    public static final class_1792 slomper = registerItem("slomper", new SlomperItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));

    /**
     * Reading ModFoodComponents here loads that class first, so the food component exists before
     * the cookie is built.
     */
    public static final class_1792 nufnaffcookie = registerItem("nufnaffcookie", new class_1792(new class_1792.class_1793().method_19265(ModFoodComponents.nufnaffcookie).method_7894(class_1814.field_8903)));
    public static final class_1792 losercookie = registerItem("losercookie", new class_1792(new class_1792.class_1793().method_19265(ModFoodComponents.losercookie).method_7894(class_1814.field_8907)));
    public static final class_1792 immortal_nufnaff = registerItem("immortal_nufnaff", new ImmortalNufnaffItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));

    public static final class_1792 slimebonker = registerItem("slimebonker", new SlimeBonkerItem(class_1834.field_8923, 5.0F, -2.4F, new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));

    /**
     * The field is named SLIMEPOD but the registry id is slime_jar; saves and resources go by the
     * id, not the field name. It stacks to 64.
     */
    public static final class_1792 SLIMEPOD = registerItem("slime_jar", new SlimeJarItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8906)));

    public static final class_1792 CAPTURED_SLIME = registerItem("captured_slime", new CapturedSlimeItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907)));

    public static final class_1792 GLADIUS_LIMUS = registerItem("gladius_limus", new GladiusLimusItem(class_1834.field_8930, 5.0F, -2.6F, new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));

    public static final class_1792 HeartOfDarkness = registerItem("heart_of_darkness", new HeartOfDarknessItem(new class_1792.class_1793().method_7894(class_1814.field_8904).method_7889(1)));

    /**
     * The final setting on CodeBreaker and the two decoders makes them fireproof.
     */
    public static final class_1792 CodeBreaker = registerItem("codebreaker", new CodebreakerItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903).method_24359()));
    public static final class_1792 SlimatrixDecoder = registerItem("slimatrix_decoder", new SlimatrixDecoderItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907).method_24359()));
    public static final class_1792 AtlantisDecoder = registerItem("atlantis_decoder", new AtlantisDecoderItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907).method_24359()));
    public static final class_1792 PureEvil = registerItem("pure_evil", new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8907)));

    public static final class_1792 SLIME_SWORD = registerItem("slime_sword", new SlimeSwordItem(class_1834.field_8923, 5.0F, -2.4F, new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));

    /**
     * Registers the item under the mod namespace and returns it unchanged, so each field can be
     * declared and registered in one expression.
     */
    private static class_1792 registerItem(String name, class_1792 item){
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("slimatrix", name), item);
    }

    public static void registerModItems(){
        Slimatrix.LOGGER.info("Registering Mod Items for slimatrix");
    }
}
