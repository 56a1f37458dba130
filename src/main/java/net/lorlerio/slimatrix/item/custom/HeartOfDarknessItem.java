/*
 * Inflicts a darkness effect on the living entity it hits and, on use, on every other living
 * entity in a 10-block box around the user. Each hit or use has a 5% chance of also turning the
 * effect on its wielder. Both actions work only on the server. A use is blocked by a cooldown of
 * COOLDOWN_TIME ticks that starts after each successful wave, and a blocked use only sends a
 * message. Player victims get a chat line alongside the effect.
 */
package net.lorlerio.slimatrix.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_5819;

public class HeartOfDarknessItem extends class_1792 {
    private static final int COOLDOWN_TIME = 125; // 125 ticks = 6.25 seconds

    public HeartOfDarknessItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Only server-side hits by a player apply effects; either way the parent's result is
        // returned, so the base hit behaviour is kept.
        if (!attacker.method_37908().method_8608() && attacker instanceof class_1657) {
            class_1937 world = attacker.method_37908();
            class_5819 random = world.method_8409();

            // Apply darkness to the entity that was hit
            target.method_6092(new class_1293(class_1294.field_38092, 200, 0, false, false, true));
            // Only server players get the message; other entities just receive the 200-tick
            // effect.
            if (target instanceof class_3222)
                target.method_43496(class_2561.method_43470("§8You have been enveloped in darkness!"));

            // 5% risk of the darkness backfiring on the attacker
            if (random.method_43057() < 0.05f) {
                // The backfire lasts 100 ticks, half of the target's 200. A random float below
                // 0.05 is one chance in 20.
                attacker.method_6092(new class_1293(class_1294.field_38092, 100, 0, false, false, true));
                if (attacker instanceof class_3222)
                    attacker.method_43496(class_2561.method_43470("§8The darkness backfires! You are now blinded."));
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            // While recharging, the use fails with no wave, no backfire roll and no cooldown
            // reset.
            if (user.method_7357().method_7904(this)) {
                user.method_7353(class_2561.method_43470("§8The Heart of Darkness is still recharging!"), false);
                return class_1271.method_22431(stack);
            }

            // Apply darkness to nearby enemies
            applyDarknessEffectToNearbyEnemies(serverPlayer);

            // 5% risk to get darkness effect
            class_5819 random = world.method_8409();
            // The roll comes after the wave, so a backfire never cancels the wave; the user's
            // effect runs 100 ticks.
            if (random.method_43057() < 0.05f) {
                user.method_6092(new class_1293(class_1294.field_38092, 100, 0, false, true, true));
                user.method_43496(class_2561.method_43470("§8The darkness backfires! You are now blinded."));
            }

            // Set a cooldown for the Heart of Darkness
            serverPlayer.method_7357().method_7906(this, COOLDOWN_TIME);
        }

        // The client, and the server once past the cooldown check, report success; only the
        // cooldown branch returns the failing result.
        return class_1271.method_22427(stack);
    }

    private void applyDarknessEffectToNearbyEnemies(class_3222 player) {
        double range = 10.0;
        // The search area is the user's bounding box widened by 10 on every side, a cuboid.
        // Entities near its corners can therefore be about 17 blocks away diagonally (10·√3 ≈
        // 17.3).
        List<class_1309> nearbyEntities = player.method_37908().method_8390(
                class_1309.class,
                player.method_5829().method_1014(range),
                entity -> entity != player // Every living entity except the player
        );

        for (class_1309 entity : nearbyEntities) {
            // Apply the Darkness effect for 200 ticks (10 seconds)
            entity.method_6092(new class_1293(class_1294.field_38092, 200, 0, false, false, true));
            if (entity instanceof class_3222)
                entity.method_43496(class_2561.method_43470("§8You have been enveloped in darkness!"));
        }

        // The user gets this message even when no entity was found.
        player.method_43496(class_2561.method_43470("§5You unleash a wave of darkness upon your enemies!"));
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // The first two lines always show, the third depends on whether Shift is held, and the
        // parent's lines are appended last.
        tooltip.add(class_2561.method_43470("You hear the beating of hatred in its core").method_27692(class_124.field_1064));
        tooltip.add(class_2561.method_43470("It feels as if you could inflict darkness into the hearts of your enemies just by holding it").method_27692(class_124.field_1064));

        if (class_437.method_25442()){
            tooltip.add(class_2561.method_43470("But tread carefully as the heart never beats for a lesser one... it might rebel your commands").method_27692(class_124.field_1079));
        } else {
            tooltip.add(class_2561.method_43470("Hold [§eShift] §7for Lore...").method_27692(class_124.field_1063));
        }
        super.method_7851(stack, context, tooltip, type);
    }
}
