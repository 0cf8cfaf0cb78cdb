// Stand-in for the game's InputUtil (intermediary class_3675): key types and the physical key test.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668, field_1672
    }

    public static boolean method_15987(class_1041 window, int code) {
        return window.isKeyDown(code);
    }
}
