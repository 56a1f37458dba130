package net.lorlerio.slimatrix.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.lorlerio.slimatrix.item.ModItems;

/**
 * Represents a captured entity stored in an item.
 * The entity can be released by using the item on a block.
 */
public class CapturedSlimeItem extends class_1792 {

    public CapturedSlimeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Called when the player uses the item on a block. If a valid entity is stored,
     * it is spawned in the world, the item is consumed, and a Slimepod is returned.
     *
     * @param context The context of the item usage.
     * @return ActionResult indicating success or pass.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();

        // Release happens only on the server and only when the stack carries custom data.
        if (!world.method_8608() && context.method_8041().method_57826(class_9334.field_49628)) {
            // Get custom data from the item
            class_9279 nbtComponent = context.method_8041().method_57824(class_9334.field_49628);
            if (nbtComponent != null) {
                class_2487 nbt = nbtComponent.method_57461();
                // Without an "entity_type" entry, nothing is spawned and the click passes.
                if (nbt.method_10545("entity_type")) {
                    // Get the entity type
                    class_2960 typeId = class_2960.method_60654(nbt.method_10558("entity_type"));
                    class_1299<?> type = class_7923.field_41177.method_10223(typeId);

                    if (type != null) {
                        class_1297 entity = type.method_5883(world);
                        if (entity != null) {
                            // Spawn the entity at the clicked position
                            class_243 pos = context.method_17698();

                            // The stored data is loaded before the position is set, so any saved
                            // position is overwritten by the clicked point.
                            entity.method_5651(nbt);
                            entity.method_33574(pos);

                            // Particles, consumption, the Slimepod and the message all follow only
                            // a successful spawn.
                            world.method_8649(entity);

                            // spawn release particles at the entity's position
                            spawnReleaseParticles(
                                    (class_3218) world,
                                    pos,
                                    entity.method_17681(),
                                    entity.method_17682()
                            );

                            // consume the captured slime item
                            if (!context.method_8036().method_31549().field_7477) {
                                context.method_8041().method_7934(1);
                            }

                            // automatically give back a Slimepod for survival gameplay
                            class_1799 podStack = new class_1799(ModItems.SLIMEPOD);
                            // A full inventory drops the pod at the player rather than losing it.
                            if (!context.method_8036().method_31548().method_7394(podStack)) {
                                // if inventory is full, drop it at player location
                                context.method_8036().method_7328(podStack, false);
                            }

                            // send feedback message to the player
                            context.method_8036().method_7353(
                                    class_2561.method_43471("item.slimatrix.captured_slime.release_success")
                                            .method_10852(class_2561.method_43470(" "))
                                            .method_10852(entity.method_5476()),
                                    true
                            );

                            // Success is returned only after a spawn. Every other path passes so
                            // other handlers can act.
                            return class_1269.field_5812;
                        }
                    }
                }
            }
        }
        return class_1269.field_5811;
    }

    /**
     * Spawns particle effects when an entity is released.
     * Uses entity-specific width and height for visual scaling.
     */
    private void spawnReleaseParticles(class_3218 world, class_243 center, float width, float height) {
        // particle setup
        int layers = 8;
        // For example, height 2.0 gives 8 rings 0.25 blocks apart.
        double verticalStep = height / layers;

        // spawn particle layers from bottom to top
        for (int i = 0; i < layers; i++) {
            double y = center.field_1351 + (i * verticalStep);
            // Each ring is 10% wider than half the entity width; ring 7 is 1.7 times that.
            double radius = (width * 0.5) * (1 + (i * 0.1)); // gradually wider
            // Rings carry 20 to 41 points, 244 in total.
            int particles = 20 + (i * 3);

            for (int j = 0; j < particles; j++) {
                double angle = Math.PI * 2 * j / particles;
                double x = center.field_1352 + radius * Math.cos(angle);
                double z = center.field_1350 + radius * Math.sin(angle);

                world.method_14199(
                        class_2398.field_28479,
                        x, y, z,
                        1,
                        0, 0, 0,
                        0.05
                );
            }
        }

        // extra particles for dramatic effect
        world.method_14199(
                class_2398.field_11203,
                center.field_1352, center.field_1351 + (height / 2), center.field_1350,
                30,
                width / 2, height / 2, width / 2,
                0.3
        );

        // This spread uses the full height, unlike the burst above, which uses half.
        world.method_14199(
                class_2398.field_29644,
                center.field_1352, center.field_1351, center.field_1350,
                15,
                width / 2, height, width / 2,
                0.1
        );
    }

    /**
     * Adds tooltip information to the item showing what type of entity is stored.
     *
     * @param stack   The item being used.
     * @param context Tooltip context.
     * @param tooltip List of tooltip lines to append to.
     * @param type    Tooltip display settings.
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // show stored entity type in the tooltip
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null) {
            class_2487 nbt = nbtComponent.method_57461();
            // The "contains" line appears only when a type id is stored and resolves to a type.
            if (nbt.method_10545("entity_type")) {
                class_2960 entityId = class_2960.method_60654(nbt.method_10558("entity_type"));
                class_1299<?> entityType = class_7923.field_41177.method_10223(entityId);

                if (entityType != null) {
                    tooltip.add(
                            class_2561.method_43471("item.slimatrix.captured_slime.contains")
                                    .method_10852(class_2561.method_43470(" "))
                                    .method_10852(entityType.method_5897())
                                    .method_27692(class_124.field_1078)
                    );
                }
            }
        }

        // The generic line is always added, even for an empty capture.
        tooltip.add(
                class_2561.method_43471("item.slimatrix.captured_slime.tooltip")
                        .method_27692(class_124.field_1080)
        );

        super.method_7851(stack, context, tooltip, type);
    }
}
