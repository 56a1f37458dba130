/*
 * Passes the material to its parent and attaches attribute modifiers built from that material, the
 * given speed, and the attack damage cast down to an int (3.9 becomes 3).
 */
package net.lorlerio.slimatrix.item.custom;

import net.minecraft.class_1792;
import net.minecraft.class_1829;
import net.minecraft.class_1832;

public class GladiusLimusItem extends class_1829 {
    public GladiusLimusItem(class_1832 toolMaterial, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, settings.method_57348(
                class_1829.method_57394(toolMaterial,(int)attackDamage,attackSpeed)));
    }
}
