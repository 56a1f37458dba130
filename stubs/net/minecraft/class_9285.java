// Stand-in for Minecraft's class_9285 (AttributeModifiersComponent): only the attack damage a weapon adds.
package net.minecraft;

public record class_9285(double attackDamage) {
}
