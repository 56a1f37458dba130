/*
 * Implements a teleport item that remembers one block position and dimension id in its custom data
 * component under four keys. Sneak-use saves the player's current block and dimension. Plain use
 * reads them back, refuses while on cooldown, and teleports across dimensions with damage, an
 * effect and a 300-tick cooldown. A saved dimension equal to SLIMATRIX_DIM or ATLANTIS_DIM instead
 * triggers two explosions, consumes the item and deals Float.MAX_VALUE damage unless method_7337
 * or method_7325 is true. All of this runs only for a class_3222 user, and any other caller gets a
 * pass result.
 */
package net.lorlerio.slimatrix.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class SlomperItem extends class_1792 {
    private static final String NBT_X = "SavedX";
    private static final String NBT_Y = "SavedY";
    private static final String NBT_Z = "SavedZ";
    private static final String NBT_DIM = "SavedDim";
    /**
     * Destinations with these ids are never teleported to; using the item explodes instead.
     */
    private static final class_2960 SLIMATRIX_DIM = class_2960.method_60655("slimatrix", "slimatrix");
    private static final class_2960 ATLANTIS_DIM = class_2960.method_60655("slimatrix", "atlantis");

    public SlomperItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Only the class_3222 instance acts, so saving, messages and the teleport happen once; the
        // client falls through to pass at the end.
        if (user instanceof class_3222 serverPlayer) {
            // Saving comes before the cooldown check, so a location can be set while cooling down,
            // and it overwrites any earlier save.
            if (user.method_5715()) {
                class_2338 pos = user.method_24515();
                class_2960 dimId = world.method_27983().method_29177();

                // The compound is edited and then written back through updateNbt, which keeps any
                // other keys already in the custom data.
                class_2487 nbt = getOrCreateNbt(stack);
                nbt.method_10569(NBT_X, pos.method_10263());
                nbt.method_10569(NBT_Y, pos.method_10264());
                nbt.method_10569(NBT_Z, pos.method_10260());
                nbt.method_10582(NBT_DIM, dimId.toString());
                updateNbt(stack, nbt);

                user.method_7353(class_2561.method_43470("📍 Location saved at " + dimId + " " + pos.method_23854()), true);
                user.method_5783(class_3417.field_17481, 1.0F, 1.0F);
                return class_1271.method_29237(stack, world.method_8608());
            }

            if (user.method_7357().method_7904(this)) {
                user.method_7353(class_2561.method_43470("⌛ Slomper is cooling down!"), true);
                return class_1271.method_22431(stack);
            }

            class_2487 nbt = getOrCreateNbt(stack);
            // All four keys must be present; a partial save is treated as no saved location.
            if (nbt.method_10545(NBT_X) && nbt.method_10545(NBT_Y) && nbt.method_10545(NBT_Z) && nbt.method_10545(NBT_DIM)) {
                int x = nbt.method_10550(NBT_X);
                int y = nbt.method_10550(NBT_Y);
                int z = nbt.method_10550(NBT_Z);
                String dimStr = nbt.method_10558(NBT_DIM);
                class_2960 dimId = class_2960.method_60654(dimStr);
                class_5321<class_1937> dimKey = class_5321.method_29179(class_7924.field_41223, dimId);

                if (dimId.equals(SLIMATRIX_DIM) || dimId.equals(ATLANTIS_DIM)) {
                    // Two explosions at the user's position, strength 7.0 then 6.0, with the user
                    // as their source.
                    world.method_8437(user, user.method_23317(), user.method_23318(), user.method_23321(), 7.0F, class_1937.class_7867.field_40889);
                    world.method_8437(user, user.method_23317(), user.method_23318(), user.method_23321(), 6.0F, class_1937.class_7867.field_40889);
                    String dimensionName = dimId.equals(SLIMATRIX_DIM) ? "Slompass" : "Atlantis";
                    user.method_7353(class_2561.method_43470("💥NUH UH *" + dimensionName + " goes BOOM*💥"), true);
                    user.method_5783(class_3417.field_15079, 1.0F, 1.0F);

                    // The stack shrinks by one before the damage check, so the item is spent even
                    // for players who are spared.
                    stack.method_7934(1);
                    if (!user.method_7337() && !user.method_7325()) {
                        serverPlayer.method_5643(serverPlayer.method_48923().method_48829(), Float.MAX_VALUE);
                    }
                    return class_1271.method_22431(stack);
                }

                class_3218 targetWorld = serverPlayer.method_5682().method_3847(dimKey);
                // The key is built from the stored string, so a dimension the server does not have
                // yields null here and the use fails without setting a cooldown.
                if (targetWorld == null) {
                    user.method_7353(class_2561.method_43470("❌ Could not find dimension."), true);
                    return class_1271.method_22431(stack);
                }

                // Adds 0.5 to x and z to land in the middle of the saved block, keeps y as the
                // block's own y, and keeps the current yaw and pitch.
                serverPlayer.method_14251(targetWorld, x + 0.5, y, z + 0.5, user.method_36454(), user.method_36455());
                user.method_5783(class_3417.field_14890, 1.0F, 1.0F);
                user.method_7353(class_2561.method_43470("✅ Teleported!"), true);
                serverPlayer.method_6092(new class_1293(class_1294.field_5919, 100, 0));
                // 10.0 health points are the five hearts named in the tooltip.
                serverPlayer.method_5643(serverPlayer.method_48923().method_48831(), 10.0F);

                // 300 ticks is 15 seconds at 20 ticks per second, set only after a successful
                // teleport.
                user.method_7357().method_7906(this, 300);
                return class_1271.method_29237(stack, world.method_8608());
            }

            user.method_7353(class_2561.method_43470("❌ No saved location."), true);
            return class_1271.method_22431(stack);
        }

        return class_1271.method_22430(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("shift + Right Click to set a location").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("Right Click to Teleport to Location").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("Teleportation Takes 5 hearts!").method_27692(class_124.field_1079));

        // The tooltip only reads, and the empty compound from getOrCreateNbt is never written
        // back, so viewing it adds no data to the stack.
        class_2487 nbt = getOrCreateNbt(stack);
        if (nbt.method_10545(NBT_X) && nbt.method_10545(NBT_Y) && nbt.method_10545(NBT_Z) && nbt.method_10545(NBT_DIM)) {
            int x = nbt.method_10550(NBT_X);
            int y = nbt.method_10550(NBT_Y);
            int z = nbt.method_10550(NBT_Z);
            String dim = nbt.method_10558(NBT_DIM);
            tooltip.add(class_2561.method_43470("§7Saved Location:"));
            tooltip.add(class_2561.method_43470("§f" + x + ", " + y + ", " + z));
            tooltip.add(class_2561.method_43470("§fDimension: " + dim));
        } else {
            tooltip.add(class_2561.method_43470("§8No location saved"));
        }
    }

    // Using the item on a block does nothing
    @Override
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /**
     * Returns a new empty compound when the component is absent, so callers can test keys without
     * a null check; changes reach the stack only through updateNbt.
     */
    private class_2487 getOrCreateNbt(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null) {
            return nbtComponent.method_57461();
        } else {
            return new class_2487();
        }
    }

    private void updateNbt(class_1799 stack, class_2487 nbt) {
        // Replaces the whole custom data component with nbt, which is why the save path starts
        // from the existing compound.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
