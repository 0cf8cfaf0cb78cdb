/*
 * Builds a two-column grid of toggle buttons plus a bottom row for zoom level and theme colour,
 * each wired to a static setting on LaniClient. Every handler changes the setting first and then
 * re-reads it to relabel its own button, so the label shows the stored state. The right column and
 * the bottom row also call LaniClient.saveConfig after each change. Drawing happens in three
 * layers: a full-size tinted fill, then whatever the superclass draws, then a double-size title
 * and a subtitle above the grid.
 */
package com.torvirio.laniclient.gui;

import com.torvirio.laniclient.LaniClient;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class LaniClickGuiScreen extends class_437 {

    public LaniClickGuiScreen() {
        super(class_2561.method_43470("Lani Client Click GUI"));
    }

    /**
     * All positions come from halving field_22789 and field_22790, so the grid is laid out around
     * the centre each time this runs. Example: with 400 and 300, centerX is 200 and startY is 90.
     */
    @Override
    protected void method_25426() {
        int buttonWidth = 140;
        int buttonHeight = 20;
        int spacing = 6;
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 2 - 60;

        // Two columns left and right of the center
        int leftColX = centerX - buttonWidth - 10;
        // The left column spans centerX-150 to centerX-10 and the right column starts at
        // centerX+10, leaving a 20-pixel gutter. For centerX 200 that gives 50 to 190 and 210 to
        // 350.
        int rightColX = centerX + 10;

        // ==========================================
        // LEFT COLUMN
        // ==========================================
        this.method_37063(new LaniMainMenuScreen.LaniButton(leftColX, startY, buttonWidth, buttonHeight, getToggleText("Fullbright", LaniClient.isFullbrightEnabled()), button -> {
            LaniClient.toggleFullbright();
            // The label is rebuilt from the getter after toggling, not by flipping a local flag,
            // so it cannot drift from LaniClient's state.
            button.method_25355(getToggleText("Fullbright", LaniClient.isFullbrightEnabled()));
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(leftColX, startY + (buttonHeight + spacing), buttonWidth, buttonHeight, getToggleText("Dynamic Lights", LaniClient.isDynamicLightsEnabled()), button -> {
            LaniClient.toggleDynamicLights();
            button.method_25355(getToggleText("Dynamic Lights", LaniClient.isDynamicLightsEnabled()));
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(leftColX, startY + (buttonHeight + spacing) * 2, buttonWidth, buttonHeight, getToggleText("Toggle Sprint", LaniClient.isSprintToggleEnabled()), button -> {
            LaniClient.toggleSprintToggle();
            button.method_25355(getToggleText("Toggle Sprint", LaniClient.isSprintToggleEnabled()));
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(leftColX, startY + (buttonHeight + spacing) * 3, buttonWidth, buttonHeight, getToggleText("Freelook", LaniClient.isFreelookEnabled()), button -> {
            LaniClient.toggleFreelook();
            button.method_25355(getToggleText("Freelook", LaniClient.isFreelookEnabled()));
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(leftColX, startY + (buttonHeight + spacing) * 4, buttonWidth, buttonHeight, getToggleText("Keystrokes", LaniClient.isShowKeystrokes()), button -> {
            LaniClient.toggleShowKeystrokes();
            button.method_25355(getToggleText("Keystrokes", LaniClient.isShowKeystrokes()));
        }));

        // ==========================================
        // RIGHT COLUMN (HUD Settings & Modes)
        // ==========================================
        this.method_37063(new LaniMainMenuScreen.LaniButton(rightColX, startY, buttonWidth, buttonHeight, getToggleText("HUD Overlay", LaniClient.isHudEnabled()), button -> {
            LaniClient.toggleHud();
            button.method_25355(getToggleText("HUD Overlay", LaniClient.isHudEnabled()));
            LaniClient.saveConfig();
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(rightColX, startY + (buttonHeight + spacing), buttonWidth, buttonHeight, getToggleText("Show Coordinates", LaniClient.isShowCoordinates()), button -> {
            LaniClient.toggleShowCoordinates();
            button.method_25355(getToggleText("Show Coordinates", LaniClient.isShowCoordinates()));
            LaniClient.saveConfig();
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(rightColX, startY + (buttonHeight + spacing) * 2, buttonWidth, buttonHeight, getToggleText("Show FPS", LaniClient.isShowFps()), button -> {
            LaniClient.toggleShowFps();
            button.method_25355(getToggleText("Show FPS", LaniClient.isShowFps()));
            LaniClient.saveConfig();
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(rightColX, startY + (buttonHeight + spacing) * 3, buttonWidth, buttonHeight, getToggleText("Show CPS", LaniClient.isShowCps()), button -> {
            LaniClient.toggleShowCps();
            button.method_25355(getToggleText("Show CPS", LaniClient.isShowCps()));
            LaniClient.saveConfig();
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(rightColX, startY + (buttonHeight + spacing) * 4, buttonWidth, buttonHeight, getToggleText("Armor Status", LaniClient.isShowArmorStatus()), button -> {
            LaniClient.toggleShowArmorStatus();
            button.method_25355(getToggleText("Armor Status", LaniClient.isShowArmorStatus()));
            LaniClient.saveConfig();
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(rightColX, startY + (buttonHeight + spacing) * 5, buttonWidth, buttonHeight, getToggleText("PvP Mode", LaniClient.isPvpModeEnabled()), button -> {
            LaniClient.togglePvpMode();
            // applyPvpMode runs only when field_22787 is set. It runs after togglePvpMode, so it
            // sees the updated setting; the toggle itself still happens when field_22787 is null.
            if (this.field_22787 != null) {
                LaniClient.applyPvpMode(this.field_22787);
            }
            button.method_25355(getToggleText("PvP Mode", LaniClient.isPvpModeEnabled()));
            LaniClient.saveConfig();
        }));

        // Bottom action row: zoom level and theme color
        int bottomY = startY + (buttonHeight + spacing) * 6 + 10;

        this.method_37063(new LaniMainMenuScreen.LaniButton(centerX - buttonWidth - 5, bottomY, buttonWidth, buttonHeight, getZoomText(), button -> {
            double current = LaniClient.getZoomMultiplier();
            // Zoom steps through 2, 4, 6, 8 and back to 2. Any other value moves to the next step
            // up, so 5.0 becomes 6.0 and 1.0 becomes 4.0, while anything above 6 wraps to 2.0.
            if (current <= 2.0) LaniClient.setZoomMultiplier(4.0);
            else if (current <= 4.0) LaniClient.setZoomMultiplier(6.0);
            else if (current <= 6.0) LaniClient.setZoomMultiplier(8.0);
            else LaniClient.setZoomMultiplier(2.0);
            button.method_25355(getZoomText());
            LaniClient.saveConfig();
        }));

        this.method_37063(new LaniMainMenuScreen.LaniButton(centerX + 5, bottomY, buttonWidth, buttonHeight, getThemeColorText(), button -> {
            LaniClient.cycleThemeColor();
            button.method_25355(getThemeColorText());
            LaniClient.saveConfig();
        }));
    }

    private class_2561 getToggleText(String label, boolean state) {
        // The § prefix is a Minecraft formatting code, which gives ON and OFF different colours
        // while the label stays uncoloured.
        return class_2561.method_43470(label + ": " + (state ? "§aON" : "§cOFF"));
    }

    private class_2561 getZoomText() {
        // %.0f drops the fraction, so 4.0 shows as 4x; the zoom cycle above only ever sets whole
        // numbers.
        return class_2561.method_43470("Zoom Level: §e" + String.format("%.0fx", LaniClient.getZoomMultiplier()));
    }

    private class_2561 getThemeColorText() {
        // The getThemeColor() string is joined directly before the name with no separator, so it
        // prefixes the name text.
        return class_2561.method_43470("Theme Color: " + LaniClient.getThemeColor() + LaniClient.getThemeColorName());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw main background panel
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x8F080610);

        super.method_25394(context, mouseX, mouseY, delta);

        int centerX = this.field_22789 / 2;
        
        // Header styling
        context.method_51448().pushMatrix();
        float titleScale = 2.0f;
        // The scale doubles every coordinate between push and pop, so the positions below are
        // divided by titleScale first. popMatrix must follow, or the subtitle would also be drawn
        // scaled.
        context.method_51448().scale(titleScale, titleScale);
        String titleText = "LANI CONTROL CENTER";
        int titleWidth = this.field_22793.method_1727(titleText);
        // Centring happens in scaled space, where the text's real left edge becomes centerX -
        // titleWidth and its real width 2*titleWidth. Example: centerX 200 and width 100 give
        // scaledX 50, so the title is drawn from 100 to 300.
        float scaledX = (centerX / titleScale) - (titleWidth / 2f);
        // The title's real top is 90 pixels above the vertical centre, 30 above the first button
        // row. With field_22790 300 this is 30 scaled, or 60 real.
        float scaledY = ((this.field_22790 / 2f) - 90) / titleScale;
        context.method_51433(this.field_22793, titleText, (int) scaledX, (int) scaledY, LaniClient.getThemeHexColor(), false);
        context.method_51448().popMatrix();

        // The subtitle sits 70 pixels above the centre, 10 above the first button row.
        context.method_25300(this.field_22793, "Configure features on-the-fly inside the game.", centerX, this.field_22790 / 2 - 70, 0xFF888888);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
