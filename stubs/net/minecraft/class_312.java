// Stand-in for the game's Mouse (intermediary class_312): hands button presses and cursor moves to
// the open screen, or to the key bindings in game; the CPS mixin targets its button method.
package net.minecraft;

public class class_312 {
    private final class_310 field_1779;
    private double x;
    private double y;
    private int buttonDown = -1;

    public class_312(class_310 client) {
        this.field_1779 = client;
    }

    public double x() { return x; }
    public double y() { return y; }

    public void method_1601(long window, class_11910 mouseInput, int action) {
        if (window != field_1779.method_22683().method_4490()) return;
        int button = mouseInput.comp_4801();
        boolean press = action == 1;
        buttonDown = press ? button : -1;
        class_437 screen = field_1779.field_1755;
        if (screen != null) {
            class_11909 click = new class_11909(x, y, mouseInput);
            if (press) screen.method_25402(click, false); else screen.method_25406(click);
        } else {
            // Only the binding's pressed state is set here; the game's Mouse also counts the press
            // on the binding, which this stub skips.
            class_304.setKeyPressed(class_3675.class_307.field_1672, button, press);
        }
    }

    /** Moves the cursor; with a button held over a screen, the move is a drag. */
    public void onCursorPos(double newX, double newY) {
        double dx = newX - x, dy = newY - y;
        x = newX;
        y = newY;
        class_437 screen = field_1779.field_1755;
        if (screen != null && buttonDown >= 0) {
            screen.method_25403(new class_11909(x, y, new class_11910(buttonDown, 0)), dx, dy);
        }
    }
}
