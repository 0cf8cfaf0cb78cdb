// Stand-in for the game's EquipmentSlot (intermediary class_1304): the four armour slots.
package net.minecraft;

public enum class_1304 {
    field_6166("feet"),
    field_6172("legs"),
    field_6174("chest"),
    field_6169("head");

    private final String name;

    class_1304(String name) {
        this.name = name;
    }

    /**
     * Only the four armour names are known, so "mainhand" or "offhand" throw here, unlike the
     * game's byName.
     */
    public static class_1304 byName(String name) {
        for (class_1304 slot : values()) {
            if (slot.name.equals(name)) return slot;
        }
        throw new IllegalArgumentException("no slot " + name);
    }
}
