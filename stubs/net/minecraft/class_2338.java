// Stand-in for Minecraft's class_2338 (BlockPos), packed into a long as the game does (26 bits x, 26 z, 12 y).
package net.minecraft;

import java.util.Iterator;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    static class_2338 floored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | (method_10264() & 0xFFFL);
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10084() {
        return method_10086(1);
    }

    public class_2338 method_10086(int distance) {
        return method_10069(0, distance, 0);
    }

    public class_2338 method_10087(int distance) {
        return method_10069(0, -distance, 0);
    }

    public class_2338 method_10062() {
        return this;
    }

    /** Every position in the cuboid between the two corners, x fastest. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        int minX = Math.min(a.method_10263(), b.method_10263()), sizeX = Math.abs(a.method_10263() - b.method_10263()) + 1;
        int minY = Math.min(a.method_10264(), b.method_10264()), sizeY = Math.abs(a.method_10264() - b.method_10264()) + 1;
        int minZ = Math.min(a.method_10260(), b.method_10260()), sizeZ = Math.abs(a.method_10260() - b.method_10260()) + 1;
        return () -> new Iterator<>() {
            private long index;

            @Override
            public boolean hasNext() {
                return index < (long) sizeX * sizeY * sizeZ;
            }

            @Override
            public class_2338 next() {
                long i = index++;
                // Goes x, then z, then y, so a 2x2x2 cube gives index 2 as (0, 0, 1), where
                // Minecraft goes x, y, z; each position is a new object where Minecraft reuses one
                // mutable position.
                return new class_2338(minX + (int) (i % sizeX), minY + (int) (i / sizeX / sizeZ), minZ + (int) (i / sizeX % sizeZ));
            }
        };
    }
}
