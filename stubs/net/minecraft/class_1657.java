// Stand-in for Minecraft's class_1657 (PlayerEntity): inventory, abilities, cooldowns, hunger, messages and attacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();
    private final class_1702 hunger = new class_1702();
    private final GameProfile profile;
    public class_1703 field_7512;
    /** Every message received, in order; the launcher prints them. */
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    public GameProfile method_7334() {
        return profile;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(profile.getName());
    }

    @Override
    public boolean method_31747() {
        return true;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public class_1702 method_7344() {
        return hunger;
    }

    public boolean method_7337() {
        return abilities.field_7477;
    }

    /**
     * Always false here, whatever the game mode.
     */
    public boolean method_7325() {
        return false;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    @Override
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.OFF_HAND_SLOT);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.OFF_HAND_SLOT, stack);
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.method_7394(stack);
    }

    /** Drops the stack as an item entity at the player's feet. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        // No throw velocity, unlike Minecraft, which tosses the item from eye height.
        class_1542 item = class_1299.field_6052.method_5883(world);
        item.method_6979(stack);
        item.method_5814(method_23317(), method_23318(), method_23321());
        world.method_8649(item);
        return item;
    }

    public boolean method_7332(boolean ignoreHunger) {
        // Ignores the invulnerable ability, which in Minecraft also allows eating when full.
        return ignoreHunger || hunger.method_7586() < 20;
    }

    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        hunger.eat(food);
        return super.method_18866(world, stack, food);
    }

    /** Hits the target with the held weapon's damage, then lets the weapon react, also after a kill. */
    public void method_7324(class_1297 target) {
        // No crits, enchantments or attack cooldown scaling, unlike Minecraft.
        class_1799 weapon = method_6047();
        class_9285 modifiers = weapon.method_7909().attributeModifiers;
        float damage = 1.0f + (modifiers == null ? 0.0f : (float) modifiers.attackDamage());
        if (target.method_5643(method_48923().method_48802(this), damage) && target instanceof class_1309 living) {
            weapon.method_7909().method_7873(weapon, living, this);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
        inventory.method_7381();
    }
}
