// Stand-in for the game's DrawContext (intermediary class_332): no renderer, each draw call is
// printed as one line, at its place on screen after the matrix stack.
package net.minecraft;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    private String at(float x, float y) {
        Vector2f p = matrices.transformPosition(x, y, new Vector2f());
        return Math.round(p.x) + "," + Math.round(p.y);
    }

    /**
     * Nothing is drawn and the shadow flag is ignored; the game draws the text, with a shadow when
     * that flag is set.
     */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("  text \"%s\" at %s color %08x%n", text, at(x, y), color);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        method_51433(textRenderer, text, x, y, color, true);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25300(textRenderer, text.method_10851(), centerX, y, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("  fill %s to %s color %08x%n", at(x1, y1), at(x2, y2), color);
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        System.out.printf("  gradient %s to %s color %08x to %08x%n", at(x1, y1), at(x2, y2), colorStart, colorEnd);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        System.out.printf("  item %s at %s%n", stack, at(x, y));
    }
}
