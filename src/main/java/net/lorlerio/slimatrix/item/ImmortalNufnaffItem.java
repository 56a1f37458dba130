/*
 * Defines the immortal nufnaff item and the shared revival routine that ModEvents runs when a
 * player is saved by a slime sword or by using up one of these items.
 */
package net.lorlerio.slimatrix.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class ImmortalNufnaffItem extends class_1792 {
    public ImmortalNufnaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Right-clicking only passes and returns the held stack unchanged, so the item does its
        // work from the inventory scan at death.
        class_1799 stack = user.method_5998(hand);
        return class_1271.method_22431(stack);
    }

    public static void applyImmortalEffects(class_1309 entity) {
        entity.method_6033(1.0f);
        entity.method_6012();
        entity.method_6092(new class_1293(class_1294.field_5904, 900, 3));
        entity.method_6092(new class_1293(class_1294.field_5913, 600, 1));
        entity.method_6092(new class_1293(class_1294.field_5924, 200, 1));
        entity.method_6092(new class_1293(class_1294.field_5898, 100, 1));
        // The status byte is sent only for players; other entities just get the health and
        // effects.
        if (entity instanceof class_1657) {
            entity.method_37908().method_8421(entity, (byte) 35);
        }
    }
}
