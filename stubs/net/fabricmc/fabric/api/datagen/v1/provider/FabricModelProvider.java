// Stand-in for Fabric API's FabricModelProvider: block states and block and item models under assets/.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public CompletableFuture<?> method_10319() {
        // This stub writes before returning an already completed future; Fabric's future completes
        // once its writes finish.
        generateBlockStateModels(new class_4910((id, json) -> class_2405.method_10320(json, output.resolve("assets", id))));
        generateItemModels(new class_4915((id, json) -> class_2405.method_10320(json, output.resolve("assets", id))));
        return CompletableFuture.completedFuture(null);
    }
}
