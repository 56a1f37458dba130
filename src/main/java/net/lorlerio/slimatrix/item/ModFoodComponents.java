/*
 * Two food components made with the builder: nufnaffcookie restores 10 hunger and losercookie 9,
 * both with a 0.75 saturation modifier, and each adds one effect with chance 1.0, so it always
 * applies.
 */
package net.lorlerio.slimatrix.item;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_4174;

public class ModFoodComponents {
    public static final class_4174 nufnaffcookie = new class_4174.class_4175()
            .method_19238(10)
            .method_19237(0.75f)
            .method_19239(new class_1293(class_1294.field_5924, 200), 1.0f)
            .method_19242();
    public static final class_4174 losercookie = new class_4174.class_4175()
            .method_19238(9)
            .method_19237(0.75f)
            .method_19239(new class_1293(class_1294.field_5904, 100), 1.0f)
            .method_19242();
}
