// Stand-in for Minecraft's class_4970 (AbstractBlock) and its Settings: the settings are taken, and nothing in the stand-in breaks or renders blocks by them.
package net.minecraft;

public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 method_22488() {
            return this;
        }

        public class_2251 method_42327() {
            return this;
        }
    }
}
