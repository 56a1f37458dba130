/*
 * Changes a mace-style weapon so that a hit after a long fall bounces the attacker back up. When a
 * player lands a hit after falling at least 5 blocks without sneaking, the player is launched
 * upward and slime sounds and particles burst around the target. The base class then applies its
 * hit handling, and the fall distance is zeroed. Shorter falls and sneaking hits go straight to
 * the base behaviour. The item also reports that it cannot be enchanted.
 */
package net.lorlerio.slimatrix.item.custom;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9362;

public class SlimeBonkerItem extends class_9362 {
    private static final float LAUNCH_PERCENTAGE = 0.9f;
    private static final float NORMAL_BEHAVIOR_THRESHOLD = 5.0f; // Normal damage falls under 5 blocks

    /**
     * The attributes come from the base class's default modifiers. The material, damage and speed
     * arguments do not affect them.
     */
    public SlimeBonkerItem(class_1832 toolMaterial, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        // Use the mace's default attribute modifiers
        super(settings
                .method_57348(class_9362.method_59532())
        );
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Only player attackers get the launch; any other attacker goes straight to the base hit.
        if (attacker instanceof class_1657 player) {
            float fallDistance = player.field_6017;
            // Only work if falling at least NORMAL_BEHAVIOR_THRESHOLD blocks and not sneaking
            if (fallDistance > 0 && fallDistance >= NORMAL_BEHAVIOR_THRESHOLD && !player.method_5715()) {
                applyCustomLaunch(player, target, fallDistance);
                addSlimeEffects(player, target);
                // Call super for damage
                boolean result = super.method_7873(stack, target, attacker);
                // Reset fall distance afterward
                player.field_6017 = 0;
                return result;
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    private void applyCustomLaunch(class_1657 player, class_1309 target, float originalFallDistance) {
        // Calculate exactly 90% of the original fall distance
        float launchHeight = originalFallDistance * LAUNCH_PERCENTAGE;
        // Apply the launch velocity
        double upwardVelocity = Math.sqrt(2 * launchHeight * 0.08);
        class_243 velocity = player.method_18798();
        // Only the vertical velocity is replaced; the horizontal momentum is kept.
        player.method_18800(velocity.field_1352, upwardVelocity, velocity.field_1350);
        player.field_6037 = true;
        player.field_6017 = 0;
    }

    private void addSlimeEffects(class_1657 player, class_1309 target) {
        class_1937 world = player.method_37908();
        // Sound effects
        world.method_8396(null, target.method_24515(), class_3417.field_15079, class_3419.field_15248, 0.5f, 1.2f);
        world.method_8396(null, target.method_24515(), class_3417.field_15095, class_3419.field_15248, 1.0f, 0.6f);
        world.method_8396(null, target.method_24515(), class_3417.field_14863, class_3419.field_15248, 0.8f, 0.8f);
        world.method_8396(null, player.method_24515(), class_3417.field_14788, class_3419.field_15248, 0.7f, 1.0f);

        if (world instanceof class_3218 serverWorld) {
            // Enhanced impact effects on target
            class_243 targetPos = target.method_19538();
            class_243 playerPos = player.method_19538();

            // Expanding shockwave ring effect
            int particleCount = 48;
            double radius = 1.2;
            for (int i = 0; i < particleCount; i++) {
                double angle = 2 * Math.PI * i / particleCount;
                double xOffset = Math.cos(angle) * radius;
                double zOffset = Math.sin(angle) * radius;

                serverWorld.method_14199(
                        class_2398.field_11246,
                        targetPos.field_1352 + xOffset, targetPos.field_1351 + 0.5, targetPos.field_1350 + zOffset,
                        2, 0.0, 0.2, 0.0, 0.15
                );
            }

            // Vertical impact column
            serverWorld.method_14199(
                    class_2398.field_11236,
                    targetPos.field_1352, targetPos.field_1351 + 1.0, targetPos.field_1350,
                    3, 0.5, 0.5, 0.5, 0.1
            );

            // Burst at impact point
            serverWorld.method_14199(
                    class_2398.field_11203,
                    targetPos.field_1352, targetPos.field_1351 + 0.5, targetPos.field_1350,
                    8, 0.8, 0.5, 0.8, 0.2
            );

            // Launch trail - vertical slime ascending effect
            for (int i = 0; i < 20; i++) {
                // Twenty steps of 0.4 build a column from the target's feet up to 7.6 blocks.
                double height = i * 0.4;
                serverWorld.method_14199(
                        class_2398.field_11246,
                        targetPos.field_1352, targetPos.field_1351 + height, targetPos.field_1350,
                        3, 0.3, 0.1, 0.3, 0.12
                );
            }

            // Player launch effect - leaving ground trail
            for (int i = 0; i < 25; i++) {
                // Twenty-five steps of 0.3 build a trail from the player's feet up to 7.2 blocks.
                double offsetY = i * 0.3;
                serverWorld.method_14199(
                        class_2398.field_11246,
                        playerPos.field_1352, playerPos.field_1351 + offsetY, playerPos.field_1350,
                        1, 0.15, 0.0, 0.15, 0.1
                );
            }

            // Shockwave at impact
            serverWorld.method_14199(
                    class_2398.field_11201,
                    targetPos.field_1352, targetPos.field_1351 + 2.0, targetPos.field_1350,
                    3, 0.5, 0.3, 0.5, 0.05
            );

            // Highlights for impact zone
            serverWorld.method_14199(
                    class_2398.field_11205,
                    targetPos.field_1352, targetPos.field_1351 + 1.0, targetPos.field_1350,
                    10, 1.0, 0.5, 1.0, 0.3
            );
        }
    }

    // Prevent enchantments
    public boolean method_7870(class_1799 stack) {
        return false;
    }

    public int method_7837() {
        return 0; // 0 means cannot be enchanted
    }
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§aBONK"));
        super.method_7851(stack, context, tooltip, type);
    }
}
