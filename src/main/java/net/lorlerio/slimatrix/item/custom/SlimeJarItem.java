/*
 * Captures a mob into a captured-slime item when the jar is used on an entity, server side only.
 * The mob's entity-type id and its own saved data go into one compound stored as custom data on
 * the new item. The item goes to the player, the mob is removed, and the jar is spent unless the
 * player is in creative mode. An outline of particles traces the mob's bounding box, with each
 * candidate point kept at random. Every refusal, and any exception, returns the same fallback
 * result.
 */
package net.lorlerio.slimatrix.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.lorlerio.slimatrix.Slimatrix;
import net.lorlerio.slimatrix.item.ModItems;

public class SlimeJarItem extends class_1792 {

    public SlimeJarItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Refusals leave the world untouched. Once the try block starts, the steps take effect in
     * order, so a failure partway through leaves the earlier steps done.
     */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        if (user == null || entity == null) return class_1269.field_5811;

        class_1937 world = user.method_37908();
        // Capturing runs only on the server; the client gets the fallback result.
        if (world.method_8608()) return class_1269.field_5811;

        if (!(entity instanceof class_1308 mob)) return class_1269.field_5811;
        // Mobs in any of these three states are refused, including the negated one.
        if (mob.method_31747() || mob.method_5765() || !mob.method_5805()) {
            return class_1269.field_5811;
        }

        // Create the new item
        try {
            class_1799 capturedStack = new class_1799(ModItems.CAPTURED_SLIME);

            // Store basic mob data (the minimum needed to recreate it)
            class_2487 nbt = new class_2487();
            // The type id is looked up in the entity-type registry, and a missing id refuses the
            // capture before anything changes.
            class_2960 entityId = class_7923.field_41177.method_10221(mob.method_5864());
            if (entityId == null) return class_1269.field_5811;

            // entity_type is written first, so the type id and the mob's own data share one
            // compound.
            nbt.method_10582("entity_type", entityId.toString());

            // Save the mob's data into the NBT
            mob.method_5786(nbt);

            // Attach the data to the captured item
            capturedStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

            // Give to player
            boolean addedToInventory = user.method_31548().method_7394(capturedStack);
            if (!addedToInventory) {
                user.method_7328(capturedStack, false);
            }

            // Remove the original mob
            mob.method_31472();

            // If not in creative mode, consume one use of the jar
            if (!user.method_31549().field_7477) {
                stack.method_7934(1);
            }

            // Visual effect
            if (user.method_37908() instanceof class_3218 serverWorld) {
                spawnExactOutlineParticles(serverWorld, mob);
            }

            // Message
            class_2561 displayName = entity.method_5476();
            if (displayName != null) {
                user.method_7353(class_2561.method_43471("item.slimatrix.slime_pod.capture_success").method_27693(" ").method_10852(displayName), true);
            }

            return class_1269.field_5812;
        } catch (Exception e) {
            Slimatrix.LOGGER.error("Failed to capture mob with slime pod", e);
            return class_1269.field_5811;
        }
    }

    /**
     * Its own try block means a particle failure is logged without affecting the capture, which
     * has already succeeded by this point.
     */
    private void spawnExactOutlineParticles(class_3218 world, class_1308 mob) {
        if (world == null || mob == null) return;

        try {
            // Particle density (smaller = more particles)
            double density = 0.15; // Adjust this value to control particle density

            // Uses the mob's existing bounding box, not a generated one
            class_238 worldBox = mob.method_5829();

            // Define the box edges
            spawnBoxOutlineParticles(world, worldBox, density);

            // Add some effects inside the box
            class_243 center = worldBox.method_1005();
            double minX = worldBox.field_1323;
            double minY = worldBox.field_1322;
            double minZ = worldBox.field_1321;
            double maxX = worldBox.field_1320;
            double maxY = worldBox.field_1325;
            double maxZ = worldBox.field_1324;

            // Light particles inside
            for (int i = 0; i < 50; i++) {
                // Fifty particles land at uniformly random points inside the bounding box.
                double x = minX + world.field_9229.method_43058() * (maxX - minX);
                double y = minY + world.field_9229.method_43058() * (maxY - minY);
                double z = minZ + world.field_9229.method_43058() * (maxZ - minZ);

                world.method_14199(
                        class_2398.field_29643,
                        x, y, z,
                        1, 0, 0, 0, 0.1
                );
            }

            // A few effects at center
            if (world.field_9229.method_43057() < 0.3) {
                world.method_14199(
                        class_2398.field_29644,
                        center.field_1352, center.field_1351, center.field_1350,
                        20, (maxX - minX) / 2, (maxY - minY) / 2, (maxZ - minZ) / 2, 0.2
                );
            }

            // Main central particle
            world.method_14199(
                    class_2398.field_28479,
                    mob.method_23317(), mob.method_23323(0.5), mob.method_23321(),
                    20,
                    mob.method_17681() / 2,
                    mob.method_17682() / 2,
                    mob.method_17681() / 2,
                    0.2
            );
        } catch (Exception e) {
            Slimatrix.LOGGER.error("Failed to spawn capture particles", e);
        }
    }
    /**
     * Each axis loop walks four parallel edges in steps of `density`. Corner points are visited by
     * all three loops.
     */
    private void spawnBoxOutlineParticles(class_3218 world, class_238 box, double density) {
        double xLength = box.field_1320 - box.field_1323;
        double yLength = box.field_1325 - box.field_1322;
        double zLength = box.field_1324 - box.field_1321;

        // Create particles along all 12 edges of the box

        // Edges along X
        for (double x = 0; x <= xLength; x += density) {
            for (double y : new double[]{0, yLength}) {
                for (double z : new double[]{0, zLength}) {
                    spawnParticleAt(world, box.field_1323 + x, box.field_1322 + y, box.field_1321 + z);
                }
            }
        }

        // Vertical lines
        for (double y = 0; y <= yLength; y += density) {
            for (double x : new double[]{0, xLength}) {
                for (double z : new double[]{0, zLength}) {
                    spawnParticleAt(world, box.field_1323 + x, box.field_1322 + y, box.field_1321 + z);
                }
            }
        }

        // Edges along Z
        for (double z = 0; z <= zLength; z += density) {
            for (double x : new double[]{0, xLength}) {
                for (double y : new double[]{0, yLength}) {
                    spawnParticleAt(world, box.field_1323 + x, box.field_1322 + y, box.field_1321 + z);
                }
            }
        }
    }

    private void spawnParticleAt(class_3218 world, double x, double y, double z) {
        // Only spawn randomly along edges (not every position) to prevent excessive particles
        if (world.field_9229.method_43057() < 0.7) return;

        // Particles to mark the exact size
        world.method_14199(
                class_2398.field_29643,
                x, y, z,
                1, 0, 0, 0, 0.1
        );
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("item.slimatrix.slime_pod.tooltip").method_27692(class_124.field_1080));
        super.method_7851(stack, context, tooltip, type);
    }
}
