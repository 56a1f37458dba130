// Stand-in for Fabric API's FabricTagProvider with its block and item tag providers.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2474;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public abstract class FabricTagProvider<T> extends class_2474<T> {
    protected FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registryKey, registriesFuture);
    }

    protected FabricTagBuilder method_10512(class_6862<T> tag) {
        return new FabricTagBuilder(tag);
    }

    /**
     * This builder only appends elements; Fabric's FabricTagBuilder also offers addTag,
     * addOptional and others.
     */
    public final class FabricTagBuilder {
        private final class_6862<T> tag;

        private FabricTagBuilder(class_6862<T> tag) {
            this.tag = tag;
            getOrCreateEntries(tag);
        }

        @SafeVarargs
        public final FabricTagBuilder add(T... elements) {
            getOrCreateEntries(tag).addAll(Arrays.asList(elements));
            return this;
        }
    }

    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.field_41254, registriesFuture);
        }
    }

    public abstract static class ItemTagProvider extends FabricTagProvider<class_1792> {
        public ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.field_41197, registriesFuture);
        }
    }
}
