/*
 * Mixin applies this accessor to class_918, so a class_918 cast to this interface returns its
 * models field.
 */
package net.lorlerio.slimatrix.mixin;

import net.minecraft.class_763;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_918.class)
public interface ItemRendererAccessor {

    @Accessor("models")
    class_763 slimatrix$getModels();
}
