// Stand-in for Minecraft's class_6880 (RegistryEntry): a reference to a registered value.
package net.minecraft;

public final class class_6880<T> {
    private final T value;

    public class_6880(T value) {
        this.value = value;
    }

    public T value() {
        return value;
    }
}
