// Stand-in for the game's ButtonWidget (intermediary class_4185): a labelled box that runs its
// action on a left click.
package net.minecraft;

public class class_4185 {
    public static final class_7841 field_40754 = message -> message;

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private class_2561 message;
    private final class_4241 onPress;
    private boolean hovered;

    /**
     * The narration supplier is dropped, so this button gives no narration, unlike the game's.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 plain(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        return new class_4185(x, y, width, height, message, onPress, field_40754);
    }

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public int method_25368() { return width; }
    public int method_25364() { return height; }
    public class_2561 method_25369() { return message; }
    public boolean method_25367() { return hovered; }
    public boolean method_49606() { return hovered; }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = isMouseOver(mouseX, mouseY);
        method_75752(context, mouseX, mouseY, delta);
    }

    protected void method_75752(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, 0xFF6F6F6F);
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    /**
     * The game's button also checks that it is active and visible and plays a click sound; this
     * stub does neither.
     */
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() != 0 || !isMouseOver(click.comp_4798(), click.comp_4799())) return false;
        onPress.onPress(this);
        return true;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_2561 createNarration(class_2561 message);
    }
}
