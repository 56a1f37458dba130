// Stand-in for Minecraft's class_4174 (FoodComponent) and its builder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4174 {
    final int nutrition;
    final List<class_1293> effects;
    final List<Float> chances;

    private class_4174(class_4175 builder) {
        this.nutrition = builder.nutrition;
        this.effects = builder.effects;
        this.chances = builder.chances;
    }

    public static class class_4175 {
        private int nutrition;
        private final List<class_1293> effects = new ArrayList<>();
        private final List<Float> chances = new ArrayList<>();

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /**
         * This stub ignores the saturation modifier, while Minecraft's builder keeps it for the
         * food's saturation.
         */
        public class_4175 method_19237(float saturationModifier) {
            return this;
        }

        public class_4175 method_19239(class_1293 effect, float chance) {
            effects.add(effect);
            chances.add(chance);
            return this;
        }

        public class_4174 method_19242() {
            return new class_4174(this);
        }
    }
}
