package com.torvirio.laniclient.client;

import com.torvirio.laniclient.LaniClient;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Draws W, A, S, D and both mouse buttons as a grid of boxes that light up while each binding is
 * held.
 */
public class KeystrokesRenderer {

    public static void render(class_332 context, class_310 client) {
        if (!LaniClient.isShowKeystrokes() || client.field_1724 == null) return;

        int w = client.method_22683().method_4486();
        int h = client.method_22683().method_4502();

        int boxSize = 20;
        int gap = 2;
        // 3 boxes of 20 plus 2 gaps of 2 gives 64 px; the grid is also 64 px tall.
        int totalWidth = boxSize * 3 + gap * 2;

        // The default keeps a 4 px margin from the right and bottom edges, for example x = w - 68.
        int x = LaniClient.getKeystrokesX() >= 0 ? LaniClient.getKeystrokesX() : w - totalWidth - 4;
        int y = LaniClient.getKeystrokesY() >= 0 ? LaniClient.getKeystrokesY() : h - (boxSize * 3 + gap * 2) - 4;

        boolean wKey = client.field_1690.field_1894.method_1434();
        boolean sKey = client.field_1690.field_1881.method_1434();
        boolean aKey = client.field_1690.field_1913.method_1434();
        boolean dKey = client.field_1690.field_1849.method_1434();
        
        boolean leftMouse = client.field_1690.field_1886.method_1434();
        boolean rightMouse = client.field_1690.field_1904.method_1434();

        // W Key
        drawKey(context, client.field_1772, "W", x + boxSize + gap, y, boxSize, wKey);

        // ASD Row
        int row2Y = y + boxSize + gap;
        drawKey(context, client.field_1772, "A", x, row2Y, boxSize, aKey);
        drawKey(context, client.field_1772, "S", x + boxSize + gap, row2Y, boxSize, sKey);
        drawKey(context, client.field_1772, "D", x + (boxSize + gap) * 2, row2Y, boxSize, dKey);

        // Mouse Row
        int row3Y = row2Y + boxSize + gap;
        // 64 / 2 - 1 = 31, so two mouse boxes plus the 2 px gap fill the same 64 px as the rows
        // above.
        int mouseBoxWidth = totalWidth / 2 - 1;
        
        drawKey(context, client.field_1772, "LMB", x, row3Y, mouseBoxWidth, boxSize, leftMouse);
        drawKey(context, client.field_1772, "RMB", x + mouseBoxWidth + gap, row3Y, mouseBoxWidth, boxSize, rightMouse);
    }

    private static void drawKey(class_332 context, class_327 textRenderer, String text, int x, int y, int size, boolean pressed) {
        drawKey(context, textRenderer, text, x, y, size, size, pressed);
    }

    private static void drawKey(class_332 context, class_327 textRenderer, String text, int x, int y, int width, int height, boolean pressed) {
        int themeHex = LaniClient.getThemeHexColor();

        // A pressed key keeps the theme RGB but takes alpha 0x88; an unpressed key is black at the
        // same alpha.
        int bgColor = pressed ? (themeHex & 0x00FFFFFF) | 0x88000000 : 0x88000000;
        context.method_25294(x, y, x + width, y + height, bgColor);

        // The 1 px border is drawn after the background so the fill does not cover it.
        context.method_25294(x, y, x + width, y + 1, themeHex); // Top
        context.method_25294(x, y + height - 1, x + width, y + height, themeHex); // Bottom
        context.method_25294(x, y, x + 1, y + height, themeHex); // Left
        context.method_25294(x + width - 1, y, x + width, y + height, themeHex); // Right

        int textColor = pressed ? themeHex : 0xFFFFFFFF;

        // Integer division centres the text, rounding toward the left and top; the +1 nudges it
        // down by one pixel.
        int textX = x + (width - textRenderer.method_1727(text)) / 2;
        int textY = y + (height - textRenderer.field_2000) / 2 + 1;
        context.method_51433(textRenderer, text, textX, textY, textColor, false);
    }
}
