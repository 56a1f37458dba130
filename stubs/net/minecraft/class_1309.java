// Stand-in for Minecraft's class_1309 (LivingEntity): health, max health attribute, status effects, hands and item use.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final class_1324 maxHealth = new class_1324(class_5134.field_23716);
    private float health;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private class_1268 activeHand = class_1268.field_5808;
    private class_1799 activeItemStack = class_1799.field_8037;
    private int itemUseTimeLeft;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) maxHealth.method_6194();
    }

    /**
     * Only max health is backed; any other attribute gives null, unlike Minecraft, which returns
     * this entity's instance for it.
     */
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attribute == class_5134.field_23716 ? maxHealth : null;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    /**
     * Replaces any effect of the same type outright; Minecraft merges it with the one present and
     * may refuse it.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) {
        return effects.remove(type) != null;
    }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public class_1293 method_6112(class_6880<class_1291> type) {
        return effects.get(type);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    /** Starts using the stack in the hand for as many ticks as its item asks. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            activeItemStack = stack;
            activeHand = hand;
            itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
        }
    }

    public boolean method_6115() {
        return !activeItemStack.method_7960();
    }

    public void method_6021() {
        activeItemStack = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    /** Damage lowers health; at 0 the death goes ahead only when every ALLOW_DEATH listener allows it. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // No armour, hurt cooldown or damage events here, and a death that goes ahead leaves the
        // entity at 0 health with no drops or removal.
        if (world.field_9236 || health <= 0) return false;
        method_6033(health - amount);
        if (health <= 0) {
            // A listener that cancels the death has set the health it leaves; otherwise it stays 0.
            ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount);
        }
        return true;
    }

    /** Eating: the food's effects, each with its chance, and one item spent unless in creative. */
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        for (int i = 0; i < food.effects.size(); i++) {
            if (world.field_9229.method_43057() < food.chances.get(i)) {
                class_1293 effect = food.effects.get(i);
                method_6092(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578()));
            }
        }
        if (!(this instanceof class_1657 player && player.method_7337())) stack.method_7934(1);
        return stack;
    }

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10548("Health", health);
        return super.method_5647(nbt);
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Effects only count down and never act, so regeneration heals nothing.
        effects.values().removeIf(effect -> !effect.tick());
        if (method_6115()) {
            if (method_5998(activeHand) != activeItemStack) {
                method_6021();
                return;
            }
            activeItemStack.method_7909().method_7852(world, this, activeItemStack, itemUseTimeLeft);
            if (--itemUseTimeLeft == 0 && !world.field_9236) {
                class_1799 stack = activeItemStack;
                class_1799 result = stack.method_7909().method_7861(stack, world, this);
                if (result != stack) method_6122(activeHand, result);
                method_6021();
            }
        }
    }
}
