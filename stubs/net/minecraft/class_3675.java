// Stand-in for the game's InputUtil (intermediary class_3675): key types.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        /**
         * Only two key types; the game's enum also has one for scancodes.
         */
        field_1668, field_1672
    }
}
