/*
 * Implements a sword that stores up to two Immortal Nufnaff items in its custom data component
 * under one integer key, and turns that count into penalties and a death-save. Right-clicks move
 * items between the off hand and the sword. Every inventory tick on the server recomputes the
 * carrier's max-health modifier and status effects from the highest count carried, and a
 * server-side hit applies an effect to the target. The static helpers let outside code ask whether
 * a held sword can act as a totem, find that stack, and spend one stored item, after which the
 * penalties are recomputed at once.
 */
package net.lorlerio.slimatrix.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.lorlerio.slimatrix.item.ImmortalNufnaffItem;
import net.lorlerio.slimatrix.item.ModItems;

public class SlimeSwordItem extends class_1829 {
    private static final String TOTEM_COUNT_KEY = "ImmortalNufnaffCount";
    /**
     * Upper bound for both the off-hand insert check in method_7836 and the value setTotemCount
     * stores, so a third insert is refused with the full message.
     */
    private static final int MAX_TOTEMS = 2;
    /**
     * One fixed id lets updatePlayerEffects and removeSwordEffects find and replace the same
     * modifier on the max-health attribute.
     */
    private static final class_2960 HEALTH_MODIFIER_ID = class_2960.method_60655("slimatrix", "slime_sword_health_reduction");

    public SlimeSwordItem(class_1832 toolMaterial, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        // The attack damage is truncated to int before the attribute settings are built, so 6.9
        // becomes 6.
        super(toolMaterial, settings.method_57348(
            class_1829.method_57394(toolMaterial, (int) attackDamage, attackSpeed)));
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 world = target.method_37908();
        boolean result = super.method_7873(stack, target, attacker);
        
        // Effects and particles happen only when field_9236 is false, which is also what makes the
        // cast to class_3218 below hold; the super result is returned on both sides.
        if (!world.field_9236) {
            target.method_6092(new class_1293(class_1294.field_5909, 100, 1));
            
            // Checked after super.method_7873, so particles appear when this hit has left the
            // target no longer alive.
            if (!target.method_5805()) {
                spawnWaxOffParticles((class_3218) world, target.method_19538());
            }
        }
        
        return result;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs each inventory tick for every stack of this item a player carries, in any slot, so
        // the penalties hold without the sword being held.
        if (!world.field_9236 && entity instanceof class_1657 player) {
            updatePlayerEffects(player, stack);
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    private void updatePlayerEffects(class_1657 player, class_1799 swordStack) {
        int totemCount = getTotemCount(swordStack);
        // Every carried sword runs this each tick, so the highest count among them decides,
        // whatever their slot order.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 carried = player.method_31548().method_5438(i);
            if (carried.method_7909() instanceof SlimeSwordItem) {
                totemCount = Math.max(totemCount, getTotemCount(carried));
            }
        }
        class_1324 healthAttribute = player.method_5996(class_5134.field_23716);
        
        if (healthAttribute != null) {
            // The modifier is removed by id and re-added with the current count on each call, so
            // it never stacks and a drop to zero clears it at once; a count of 2 gives -8.0 health
            // points, the four hearts the tooltip shows.
            healthAttribute.method_6200(HEALTH_MODIFIER_ID);
            
            if (totemCount > 0) {
                double healthReduction = -4.0 * totemCount;
                class_1322 healthModifier = new class_1322(
                    HEALTH_MODIFIER_ID, 
                    healthReduction, 
                    class_1322.class_1323.field_6328
                );
                
                healthAttribute.method_26837(healthModifier);
                
                // Pulls current health down to the new maximum when it sits above it, so a player
                // at 20 of 20 with a -8.0 modifier ends at 12.
                if (player.method_6032() > player.method_6063()) {
                    player.method_6033(player.method_6063());
                }
            }
        }
        
        // Effects last 100 ticks and are reapplied every tick while carried, so they do not run
        // out; when the count falls below the threshold the effect is removed outright rather than
        // left to expire.
        if (totemCount >= 1) {
            player.method_6092(new class_1293(
                class_1294.field_5911, 100, 0, false, false, true));
        } else {
            player.method_6016(class_1294.field_5911);
        }
        
        if (totemCount >= 2) {
            player.method_6092(new class_1293(
                class_1294.field_5909, 100, 0, false, false, true));
        } else {
            player.method_6016(class_1294.field_5909);
        }
    }

    /**
     * Clears what updatePlayerEffects adds, both the health modifier by its id and the two
     * effects; being static, it needs no sword stack.
     */
    public static void removeSwordEffects(class_1657 player) {
        class_1324 healthAttribute = player.method_5996(class_5134.field_23716);
        if (healthAttribute != null) {
            healthAttribute.method_6200(HEALTH_MODIFIER_ID);
        }
        
        player.method_6016(class_1294.field_5911);
        player.method_6016(class_1294.field_5909);
    }

    /**
     * Two server-side particle bursts on the x and z of pos: 15 particles one block up, spread
     * 0.5, 1.0, 0.5 at speed 0.1, then 10 half a block up, spread 0.3, 0.5, 0.3 at speed 0.05.
     */
    private void spawnWaxOffParticles(class_3218 world, class_243 pos) {
        world.method_14199(class_2398.field_29643, 
            pos.method_10216(), pos.method_10214() + 1.0, pos.method_10215(), 
            15, 0.5, 1.0, 0.5, 0.1);
        
        world.method_14199(class_2398.field_28479, 
            pos.method_10216(), pos.method_10214() + 0.5, pos.method_10215(), 
            10, 0.3, 0.5, 0.3, 0.05);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        
        int count = getTotemCount(stack);
        tooltip.add(class_2561.method_43470("Immortal Nufnaffs stored: " + count));
        
        // The heart figure is count times two, matching the -4.0 health points per stored item in
        // updatePlayerEffects; these lines appear only when something is stored.
        if (count > 0) {
            tooltip.add(class_2561.method_43470("Health Reduction: -" + (count * 2) + " hearts")
                .method_27692(class_124.field_1061));
            tooltip.add(class_2561.method_43470("Weakness " + (count >= 1 ? "I" : "None"))
                .method_27692(class_124.field_1061));
            if (count >= 2) {
                tooltip.add(class_2561.method_43470("Slowness I").method_27692(class_124.field_1061));
            }
            tooltip.add(class_2561.method_43470("Totem Effect: Active when held or in offhand")
                .method_27692(class_124.field_1060));
            tooltip.add(class_2561.method_43470("Shift + Right-click in offhand to extract")
                .method_27692(class_124.field_1080));
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 swordStack = user.method_5998(hand);
        
        // Sneaking with field_5810 extracts; this runs before the check below, so the insert path
        // never sees that hand.
        if (user.method_5715() && hand == class_1268.field_5810) {
            int currentCount = getTotemCount(swordStack);
            
            // With a count of zero nothing changes and the use fails with a message.
            if (currentCount > 0) {
                setTotemCount(swordStack, currentCount - 1);
                
                class_1799 totemStack = new class_1799(ModItems.immortal_nufnaff);
                // If the inventory cannot take the new stack it is dropped instead, so the
                // extracted item is not lost.
                if (!user.method_31548().method_7394(totemStack)) {
                    user.method_7328(totemStack, false);
                }
                
                // Recomputes the penalties now instead of waiting for the next inventory tick.
                updatePlayerEffects(user, swordStack);
                
                if (!world.field_9236) {
                    user.method_7353(class_2561.method_43470("Extracted one Immortal Nufnaff from the sword!"), true);
                }
                
                return class_1271.method_29237(swordStack, world.method_8608());
            } else {
                if (!world.field_9236) {
                    user.method_7353(class_2561.method_43470("No Immortal Nufnaffs to extract!"), true);
                }
                return class_1271.method_22431(swordStack);
            }
        }
        
        // Only field_5808 can insert; any other non-sneaking use passes.
        if (hand != class_1268.field_5808) {
            return class_1271.method_22430(swordStack);
        }
        
        class_1799 offhandStack = user.method_6079();
        
        // Inserts one item from the off hand while the count is below MAX_TOTEMS: at 0 or 1 the
        // off-hand stack shrinks by one and the count rises, and at 2 the use fails with the full
        // message.
        if (offhandStack.method_7909() == ModItems.immortal_nufnaff) {
            int currentCount = getTotemCount(swordStack);
            
            if (currentCount < MAX_TOTEMS) {
                offhandStack.method_7934(1);
                setTotemCount(swordStack, currentCount + 1);
                updatePlayerEffects(user, swordStack);
                
                if (!world.field_9236) {
                    user.method_7353(class_2561.method_43470("Added an Immortal Nufnaff to the sword!"), true);
                }
                
                return class_1271.method_29237(swordStack, world.method_8608());
            } else {
                if (!world.field_9236) {
                    user.method_7353(class_2561.method_43470("Slime Sword inventory is full!"), true);
                }
                return class_1271.method_22431(swordStack);
            }
        }
        
        return class_1271.method_22430(swordStack);
    }

    public static int getTotemCount(class_1799 stack) {
        // A stack with no custom data reads as 0, and so does one whose data lacks the key, since
        // method_10550 gives 0 for a missing int.
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent == null) {
            return 0;
        }
        class_2487 nbt = nbtComponent.method_57461();
        return nbt.method_10550(TOTEM_COUNT_KEY);
    }

    public static void setTotemCount(class_1799 stack, int count) {
        // A fresh compound replaces the whole custom data component, so any other keys on the
        // stack are dropped. The count is capped at MAX_TOTEMS, so 5 is stored as 2, but it has no
        // lower bound, so callers only decrement from a positive count.
        class_2487 nbt = new class_2487();
        nbt.method_10569(TOTEM_COUNT_KEY, Math.min(count, MAX_TOTEMS));
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Spends one stored item by applying the Immortal Nufnaff effects, lowering the count,
     * recomputing the holder's penalties and returning true; with a count of 0 it changes nothing
     * and returns false.
     */
    public static boolean consumeTotemForDeath(class_1657 player, class_1799 swordStack) {
        int count = getTotemCount(swordStack);
        if (count > 0) {
            ImmortalNufnaffItem.applyImmortalEffects(player);
            
            setTotemCount(swordStack, count - 1);
            
            // The pattern match gives this static method access to the instance method
            // updatePlayerEffects.
            if (swordStack.method_7909() instanceof SlimeSwordItem sword) {
                sword.updatePlayerEffects(player, swordStack);
            }
            
            if (!player.method_37908().method_8608()) {
                player.method_7353(class_2561.method_43470("Immortal Nufnaff from sword activated!"), true);
            }
            
            return true;
        }
        return false;
    }

    /**
     * The main hand is checked before the off hand, the same order getActiveTotemSword uses, so
     * the stack it returns is the one this check found.
     */
    public static boolean shouldActAsTotem(class_1657 player) {
        class_1799 mainHandStack = player.method_6047();
        if (mainHandStack.method_7909() instanceof SlimeSwordItem && getTotemCount(mainHandStack) > 0) {
            return true;
        }
        
        class_1799 offHandStack = player.method_6079();
        if (offHandStack.method_7909() instanceof SlimeSwordItem && getTotemCount(offHandStack) > 0) {
            return true;
        }
        
        return false;
    }

    /**
     * Returns class_1799.field_8037 instead of null when neither hand holds a sword with a stored
     * item, so callers can use the result without a null check.
     */
    public static class_1799 getActiveTotemSword(class_1657 player) {
        class_1799 mainHandStack = player.method_6047();
        if (mainHandStack.method_7909() instanceof SlimeSwordItem && getTotemCount(mainHandStack) > 0) {
            return mainHandStack;
        }
        
        class_1799 offHandStack = player.method_6079();
        if (offHandStack.method_7909() instanceof SlimeSwordItem && getTotemCount(offHandStack) > 0) {
            return offHandStack;
        }
        
        return class_1799.field_8037;
    }
}
