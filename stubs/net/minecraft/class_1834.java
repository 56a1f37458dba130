// Stand-in for Minecraft's class_1834 (ToolMaterials): the two the mod uses, with their attack damage bonus.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_8923(2.0f), // IRON
    field_8930(3.0f); // DIAMOND

    private final float attackDamage;

    class_1834(float attackDamage) {
        this.attackDamage = attackDamage;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }
}
