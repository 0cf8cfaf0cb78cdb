// Stand-in for the game's ItemStack (intermediary class_1799): an item and its damage.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private final int damage;

    public class_1799(class_1792 item, int damage) {
        this.item = item;
        this.damage = damage;
    }

    /**
     * Only air counts as empty, since this stack has no count; the game's stack is also empty at a
     * count of zero or less.
     */
    public boolean method_7960() {
        return item == class_1802.field_8162;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7963() {
        return item.getMaxDamage() > 0;
    }

    public int method_7936() {
        return item.getMaxDamage();
    }

    public int method_7919() {
        return damage;
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
