/*
 * Lets the user drag four HUD elements (keystrokes, armour status and two info panels) to new
 * screen positions stored on LaniClient. A left press picks the first element whose box contains
 * the pointer and records where inside it was grabbed. Drags then move the stored coordinates by
 * that offset, and the release clears the target and saves. Any negative stored coordinate stands
 * for a fixed default near a screen edge, computed the same way in the hit test and in rendering,
 * so the two must change together. Reset writes -1 to all eight coordinates, and Back returns to
 * the screen passed to the constructor.
 */
package com.torvirio.laniclient.gui;

import com.torvirio.laniclient.LaniClient;
import com.torvirio.laniclient.client.ArmorStatusRenderer;
import com.torvirio.laniclient.client.KeystrokesRenderer;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class LaniHudPositionScreen extends class_437 {
    private final class_437 parent;
    private int draggingTarget = -1; // -1 = none, 0 = Keystrokes, 1 = Armor, 2 = Top Left panel, 3 = Top Right panel
    /**
     * The offset runs from the element's anchor to the grab point, so the element does not jump to
     * the pointer when a drag starts.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    public LaniHudPositionScreen(class_437 parent) {
        super(class_2561.method_43470("HUD Position Editor"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int btnW = 80;
        int btnH = 20;
        int gap = 10;
        int y = this.field_22790 - 30;

        // Centered action row: Reset, Save, Back
        int actionRowWidth = btnW * 3 + gap * 2;
        // Three 80-wide buttons with two 10-pixel gaps make a 260-pixel row, so the row starts 130
        // pixels left of centre and 30 pixels above the bottom.
        int actionStartX = centerX - actionRowWidth / 2;

        this.method_37063(new LaniMainMenuScreen.LaniButton(actionStartX, y, btnW, btnH, class_2561.method_43470("Reset"), button -> {
            LaniClient.setKeystrokesX(-1);
            LaniClient.setKeystrokesY(-1);
            LaniClient.setArmorX(-1);
            LaniClient.setArmorY(-1);
            LaniClient.setTopLeftHudX(-1);
            LaniClient.setTopLeftHudY(-1);
            LaniClient.setTopRightHudX(-1);
            LaniClient.setTopRightHudY(-1);
            LaniClient.saveConfig();
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(actionStartX + btnW + gap, y, btnW, btnH, class_2561.method_43470("Save"), button -> {
            LaniClient.saveConfig();
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(actionStartX + (btnW + gap) * 2, y, btnW, btnH, class_2561.method_43470("Back"), button -> {
            // When field_22787 is null nothing happens, and the stored positions stay as they are.
            if (this.field_22787 != null) this.field_22787.method_1507(this.parent);
        }));
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Widgets get the press first, so clicking a button that overlaps an element never starts
        // a drag.
        if (super.method_25402(click, doubled)) {
            return true;
        }
        if (click.method_74245() != GLFW.GLFW_MOUSE_BUTTON_LEFT) { // only left-click drags
            return false;
        }

        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();

        // Hit-check Keystrokes
        if (LaniClient.isShowKeystrokes()) {
            int kx = LaniClient.getKeystrokesX();
            int ky = LaniClient.getKeystrokesY();
            // The default keeps the 64-pixel square 4 pixels from the right and bottom edges: with
            // 400 by 300, kx is 332 and ky is 232.
            if (kx < 0) kx = this.field_22789 - 64 - 4;
            if (ky < 0) ky = this.field_22790 - 64 - 4;

            if (mouseX >= kx && mouseX <= kx + 64 && mouseY >= ky && mouseY <= ky + 64) {
                draggingTarget = 0;
                dragOffsetX = (int) mouseX - kx;
                dragOffsetY = (int) mouseY - ky;
                return true;
            }
        }

        // Hit-check Armor Status
        if (LaniClient.isShowArmorStatus()) {
            int ax = LaniClient.getArmorX();
            int ay = LaniClient.getArmorY();
            if (ax < 0) ax = 4;
            if (ay < 0) ay = this.field_22790 - 60;

            // The armour box reaches 100 pixels above its anchor and 20 below, 2 to the left and
            // 60 to the right. For ay 240 that is y 140 to 260.
            if (mouseX >= ax - 2 && mouseX <= ax + 60 && mouseY >= ay - 100 && mouseY <= ay + 20) {
                draggingTarget = 1;
                dragOffsetX = (int) mouseX - ax;
                dragOffsetY = (int) mouseY - ay;
                return true;
            }
        }

        // Hit-check Top Left Info Panel
        int lx = LaniClient.getTopLeftHudX();
        int ly = LaniClient.getTopLeftHudY();
        // A panel dragged past the left or top edge stores a negative value, which is then read as
        // unset and placed back at 4.
        if (lx < 0) lx = 4;
        if (ly < 0) ly = 4;
        if (mouseX >= lx - 2 && mouseX <= lx + 120 && mouseY >= ly - 2 && mouseY <= ly + 60) {
            draggingTarget = 2;
            dragOffsetX = (int) mouseX - lx;
            dragOffsetY = (int) mouseY - ly;
            return true;
        }

        // Hit-check Top Right Info Panel
        int rx = LaniClient.getTopRightHudX();
        int ry = LaniClient.getTopRightHudY();
        // The top-right anchor is the panel's right edge, so its box extends 100 pixels to the
        // left. With width 400 the default rx is 394, giving x 294 to 396.
        if (rx < 0) rx = this.field_22789 - 6;
        if (ry < 0) ry = 4;
        if (mouseX >= rx - 100 && mouseX <= rx + 2 && mouseY >= ry - 2 && mouseY <= ry + 80) {
            draggingTarget = 3;
            dragOffsetX = (int) mouseX - rx;
            dragOffsetY = (int) mouseY - ry;
            return true;
        }

        return false;
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        // Dragging
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        if (draggingTarget == 0) {
            // The anchor follows the pointer minus the grab offset. Example: grabbed at (340,240)
            // with kx 332 and ky 232, the offset is (8,8), and a pointer at (200,100) stores
            // (192,92). Nothing is saved until release.
            LaniClient.setKeystrokesX((int) mouseX - dragOffsetX);
            LaniClient.setKeystrokesY((int) mouseY - dragOffsetY);
            return true;
        } else if (draggingTarget == 1) {
            LaniClient.setArmorX((int) mouseX - dragOffsetX);
            LaniClient.setArmorY((int) mouseY - dragOffsetY);
            return true;
        } else if (draggingTarget == 2) {
            LaniClient.setTopLeftHudX((int) mouseX - dragOffsetX);
            LaniClient.setTopLeftHudY((int) mouseY - dragOffsetY);
            return true;
        } else if (draggingTarget == 3) {
            LaniClient.setTopRightHudX((int) mouseX - dragOffsetX);
            LaniClient.setTopRightHudY((int) mouseY - dragOffsetY);
            return true;
        }
        // Without an active target, the event is left to the superclass.
        return super.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Releasing any button ends a drag, and the config is saved once per drag rather than on
        // every movement.
        if (draggingTarget != -1) {
            draggingTarget = -1;
            LaniClient.saveConfig();
            return true;
        }
        return super.method_25406(click);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Translucent dark background
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0x88000000, 0x88000000);

        // Title
        String title = "HUD Editor: Drag elements to reposition";
        context.method_25300(this.field_22793, title, this.field_22789 / 2, 20, 0xFFFFFFFF);

        // Draw Keystrokes ghost/preview on the screen
        if (LaniClient.isShowKeystrokes()) {
            int kx = LaniClient.getKeystrokesX();
            int ky = LaniClient.getKeystrokesY();
            if (kx < 0) kx = this.field_22789 - 64 - 4;
            if (ky < 0) ky = this.field_22790 - 64 - 4;

            // Draw selection outline
            int color = (draggingTarget == 0) ? 0x8800FF00 : 0x44FFFFFF;
            // The outline is 2 pixels larger than the 64-pixel hit square on each side and changes
            // colour while this element is the drag target.
            context.method_25294(kx - 2, ky - 2, kx + 66, ky + 66, color);

            // Render the keystrokes inside to represent it
            if (this.field_22787 != null) {
                // The renderer is passed only the context and field_22787, not kx and ky, so where
                // it draws is decided inside it.
                KeystrokesRenderer.render(context, this.field_22787);
            }
        }

        // Draw Armor ghost/preview on the screen
        if (LaniClient.isShowArmorStatus()) {
            int ax = LaniClient.getArmorX();
            int ay = LaniClient.getArmorY();
            if (ax < 0) ax = 4;
            if (ay < 0) ay = this.field_22790 - 60;

            // Draw selection outline
            int color = (draggingTarget == 1) ? 0x8800FF00 : 0x44FFFFFF;
            // This is the same rectangle as the armour hit test, so the shaded area matches what
            // can be grabbed.
            context.method_25294(ax - 2, ay - 100, ax + 60, ay + 20, color);

            // Render the armor status preview
            if (this.field_22787 != null) {
                ArmorStatusRenderer.render(context, this.field_22787);
            }
        }

        // Draw Top Left Info panel ghost/preview block
        int lx = LaniClient.getTopLeftHudX() >= 0 ? LaniClient.getTopLeftHudX() : 4;
        int ly = LaniClient.getTopLeftHudY() >= 0 ? LaniClient.getTopLeftHudY() : 4;
        int topLeftColor = (draggingTarget == 2) ? 0x8800FF00 : 0x44FFFFFF;
        context.method_25294(lx - 2, ly - 2, lx + 120, ly + 60, topLeftColor);

        // Draw Top Right Info panel ghost/preview block
        int rx = LaniClient.getTopRightHudX() >= 0 ? LaniClient.getTopRightHudX() : this.field_22789 - 6;
        int ry = LaniClient.getTopRightHudY() >= 0 ? LaniClient.getTopRightHudY() : 4;
        int topRightColor = (draggingTarget == 3) ? 0x8800FF00 : 0x44FFFFFF;
        context.method_25294(rx - 100, ry - 2, rx + 2, ry + 80, topRightColor);

        // The superclass draws last so the Reset, Save and Back buttons appear above any preview
        // that reaches the bottom row.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
