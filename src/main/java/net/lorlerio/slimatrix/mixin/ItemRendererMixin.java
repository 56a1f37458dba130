/*
 * Swaps the class_1087 models that class_918 uses for the two ModItems entries, slimebonker and
 * GLADIUS_LIMUS. In getModel, each of these items gets its "_3d" model. In renderItem, the three
 * listed class_811 modes get the item's plain model instead. Both lookups build a "slimatrix"
 * identifier and resolve it through method_3303().method_4742. Any other item or mode keeps the
 * model it came with.
 */
package net.lorlerio.slimatrix.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_763;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.lorlerio.slimatrix.item.ModItems;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_918.class)
public abstract class ItemRendererMixin {

    /**
     * Shadowed so getHeldItemModelMixin can reach the model lookup chain without an accessor call.
     */
    @Shadow @Final private class_763 field_4732;
    @Shadow public abstract class_763 method_4012();


    /**
     * Runs at HEAD with argsOnly, so the returned value replaces the bakedModel parameter before
     * any of renderItem's body reads it.
     */
    @ModifyVariable(
            method = "renderItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/client/render/model/json/ModelTransformationMode;ZLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;IILnet/minecraft/client/render/model/BakedModel;)V",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 renderItem(class_1087 bakedModel,
                                             @Local(argsOnly = true) class_1799 stack,
                                             @Local(argsOnly = true) class_811 renderMode) {

        // Both tests must pass: a slimebonker stack in any other class_811 mode falls to the else
        // branch and renders with the passed model.
        if ((stack.method_7909() == ModItems.slimebonker || stack.method_7909() == ModItems.GLADIUS_LIMUS) && (renderMode == class_811.field_4317 || renderMode == class_811.field_4318 || renderMode == class_811.field_4319)) {
            class_2960 modelId;

            if (stack.method_7909() == ModItems.slimebonker) {
                modelId = class_2960.method_60655("slimatrix", "slimebonker");
            } else {
                modelId = class_2960.method_60655("slimatrix", "gladius_limus");
            }

            // Reached only for the two items, so modelId is always assigned by the branch above.
            return this.method_4012().method_3303().method_4742(class_1091.method_61078(modelId));
        } else {
            return bakedModel;
        }
    }



    /**
     * The STORE point with ordinal 1 targets the second class_1087 local assigned in getModel,
     * rewriting the value as it is stored.
     */
    @ModifyVariable(
            method = "getModel",
            at = @At(value = "STORE"),
            ordinal = 1
    )
    public class_1087 getHeldItemModelMixin(class_1087 bakedModel,
                                             @Local(argsOnly = true) class_1799 stack) {

        // Unlike renderItem, this swap ignores the render mode and applies to every getModel call
        // for these stacks.
        if (stack.method_7909() == ModItems.slimebonker) {
            return this.field_4732.method_3303().method_4742(class_1091.method_61078(class_2960.method_60655("slimatrix", "slimebonker_3d")));
        } else if (stack.method_7909() == ModItems.GLADIUS_LIMUS) {
            return this.field_4732.method_3303().method_4742(class_1091.method_61078(class_2960.method_60655("slimatrix", "gladius_limus_3d")));
        } else {
            return bakedModel;
        }
    }
}
