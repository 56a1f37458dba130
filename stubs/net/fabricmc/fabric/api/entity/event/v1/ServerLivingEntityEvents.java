// Stand-in for Fabric API's ServerLivingEntityEvents: a death goes ahead only when every listener allows it.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * This stub has only ALLOW_DEATH; Fabric's class also has ALLOW_DAMAGE and AFTER_DEATH.
 */
public final class ServerLivingEntityEvents {
    public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(listeners -> (entity, damageSource, damageAmount) -> {
        for (AllowDeath listener : listeners) {
            if (!listener.allowDeath(entity, damageSource, damageAmount)) {
                return false;
            }
        }
        return true;
    });

    private ServerLivingEntityEvents() {
    }

    @FunctionalInterface
    public interface AllowDeath {
        boolean allowDeath(class_1309 entity, class_1282 damageSource, float damageAmount);
    }
}
