/*
 * Lays out two columns of LaniButton toggles and cycle buttons that read and change settings
 * through LaniClient's static methods, plus two centred navigation buttons near the bottom. Each
 * settings callback follows the same order: it changes the value through LaniClient, for three of
 * them applies it to field_22787 when that is non-null, rewrites its own label from the new value
 * and finally calls saveConfig. Four label helpers re-read LaniClient each time, so a label always
 * shows the stored value and not a local copy. The parent given to the constructor is reopened
 * both by the Back button and by method_25419.
 */
package com.torvirio.laniclient.gui;

import com.torvirio.laniclient.LaniClient;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class LaniSettingsScreen extends class_437 {
    /**
     * Kept only so this screen can return to it.
     */
    private final class_437 parent;
    
    public LaniSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Lani Client Settings"));
        this.parent = parent;
    }
    
    @Override
    protected void method_25426() {
        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 4;
        int centerX = this.field_22789 / 2;
        int startX = centerX - buttonWidth / 2;
        // Columns sit 4 pixels either side of the centre, leaving an 8-pixel gap; e.g. width 854
        // gives centerX 427, leftX 223, rightX 431 and startX 327.
        int leftX = centerX - buttonWidth - 4;
        int rightX = centerX + 4;
        // Rows step by buttonHeight + spacing = 24 from here, so left row index 8 starts at 60 +
        // 24 * 8 = 252.
        int topY = 60;
        
        // === Left Column: Visual Tools ===
        
        // Fullbright
        this.method_37063(new LaniMainMenuScreen.LaniButton(leftX, topY, buttonWidth, buttonHeight,
            getToggleText("Fullbright", LaniClient.isFullbrightEnabled()), button -> {
                // Toggle first and read back after, so the label matches the new state; saving
                // last means the config holds the value the label shows.
                LaniClient.toggleFullbright();
                button.method_25355(getToggleText("Fullbright", LaniClient.isFullbrightEnabled()));
                LaniClient.saveConfig();
            }));
        
        // Xray
        this.method_37063(new LaniMainMenuScreen.LaniButton(leftX, topY + (buttonHeight + spacing), buttonWidth, buttonHeight,
            getToggleText("Xray", LaniClient.isXrayEnabled()), button -> {
                LaniClient.toggleXray();
                button.method_25355(getToggleText("Xray", LaniClient.isXrayEnabled()));
                LaniClient.saveConfig();
            }));
        
        // Performance Mode
        this.method_37063(new LaniMainMenuScreen.LaniButton(leftX, topY + (buttonHeight + spacing) * 2, buttonWidth, buttonHeight,
            getToggleText("Performance Mode", LaniClient.isPerformanceModeEnabled()), button -> {
                LaniClient.togglePerformanceMode();
                // With field_22787 null the flag still flips and is saved, but it is not applied
                // at that point.
                if (this.field_22787 != null) {
                    LaniClient.applyPerformanceMode(this.field_22787);
                }
                button.method_25355(getToggleText("Performance Mode", LaniClient.isPerformanceModeEnabled()));
                LaniClient.saveConfig();
            }));
        
        // Shader Pack
        this.method_37063(new LaniMainMenuScreen.LaniButton(leftX, topY + (buttonHeight + spacing) * 3, buttonWidth, buttonHeight,
            getShaderText(), button -> {
                // Cycles the stored pack, applies it when possible, then relabels from
                // getShaderPackName.
                LaniClient.cycleShaderPack();
                if (this.field_22787 != null) {
                    LaniClient.applyShaderPack(this.field_22787);
                }
                button.method_25355(getShaderText());
                LaniClient.saveConfig();
            }));
        
        // Dynamic Lights
        this.method_37063(new LaniMainMenuScreen.LaniButton(leftX, topY + (buttonHeight + spacing) * 4, buttonWidth, buttonHeight,
            getToggleText("Dynamic Lights", LaniClient.isDynamicLightsEnabled()), button -> {
                LaniClient.toggleDynamicLights();
                button.method_25355(getToggleText("Dynamic Lights", LaniClient.isDynamicLightsEnabled()));
                LaniClient.saveConfig();
            }));

        // Freelook
        this.method_37063(new LaniMainMenuScreen.LaniButton(leftX, topY + (buttonHeight + spacing) * 5, buttonWidth, buttonHeight,
            getToggleText("Freelook", LaniClient.isFreelookEnabled()), button -> {
                LaniClient.toggleFreelook();
                button.method_25355(getToggleText("Freelook", LaniClient.isFreelookEnabled()));
                LaniClient.saveConfig();
            }));
        
        // Sprint Toggle
        this.method_37063(new LaniMainMenuScreen.LaniButton(leftX, topY + (buttonHeight + spacing) * 6, buttonWidth, buttonHeight,
            getToggleText("Sprint Toggle", LaniClient.isSprintToggleEnabled()), button -> {
                LaniClient.toggleSprintToggle();
                button.method_25355(getToggleText("Sprint Toggle", LaniClient.isSprintToggleEnabled()));
                LaniClient.saveConfig();
            }));
        
        // Zoom Level
        this.method_37063(new LaniMainMenuScreen.LaniButton(leftX, topY + (buttonHeight + spacing) * 7, buttonWidth, buttonHeight,
            getZoomText(), button -> {
                // Upper-bound tests turn any stored value into one of four steps, 4 → 6 → 8 → 2 →
                // 4; e.g. 3.5 becomes 6, 1.0 becomes 4 and 10 becomes 2.
                double current = LaniClient.getZoomMultiplier();
                if (current <= 2.0) LaniClient.setZoomMultiplier(4.0);
                else if (current <= 4.0) LaniClient.setZoomMultiplier(6.0);
                else if (current <= 6.0) LaniClient.setZoomMultiplier(8.0);
                else LaniClient.setZoomMultiplier(2.0);
                button.method_25355(getZoomText());
                LaniClient.saveConfig();
            }));
        
        // Theme Color
        this.method_37063(new LaniMainMenuScreen.LaniButton(leftX, topY + (buttonHeight + spacing) * 8, buttonWidth, buttonHeight,
            getThemeColorText(), button -> {
                // The main menu and LaniButton hover colours read getThemeHexColor on each draw,
                // so a new theme shows on the next frame.
                LaniClient.cycleThemeColor();
                button.method_25355(getThemeColorText());
                LaniClient.saveConfig();
            }));
        
        // === Right Column: HUD Settings ===
        
        // HUD Master Toggle
        this.method_37063(new LaniMainMenuScreen.LaniButton(rightX, topY, buttonWidth, buttonHeight,
            getToggleText("HUD Overlay", LaniClient.isHudEnabled()), button -> {
                LaniClient.toggleHud();
                button.method_25355(getToggleText("HUD Overlay", LaniClient.isHudEnabled()));
                LaniClient.saveConfig();
            }));
        
        // Show Coordinates
        this.method_37063(new LaniMainMenuScreen.LaniButton(rightX, topY + (buttonHeight + spacing), buttonWidth, buttonHeight,
            getToggleText("Coordinates", LaniClient.isShowCoordinates()), button -> {
                LaniClient.toggleShowCoordinates();
                button.method_25355(getToggleText("Coordinates", LaniClient.isShowCoordinates()));
                LaniClient.saveConfig();
            }));
        
        // Show FPS
        this.method_37063(new LaniMainMenuScreen.LaniButton(rightX, topY + (buttonHeight + spacing) * 2, buttonWidth, buttonHeight,
            getToggleText("FPS Counter", LaniClient.isShowFps()), button -> {
                LaniClient.toggleShowFps();
                button.method_25355(getToggleText("FPS Counter", LaniClient.isShowFps()));
                LaniClient.saveConfig();
            }));
        
        // Show CPS
        this.method_37063(new LaniMainMenuScreen.LaniButton(rightX, topY + (buttonHeight + spacing) * 3, buttonWidth, buttonHeight,
            getToggleText("CPS Counter", LaniClient.isShowCps()), button -> {
                LaniClient.toggleShowCps();
                button.method_25355(getToggleText("CPS Counter", LaniClient.isShowCps()));
                LaniClient.saveConfig();
            }));
        
        // Show Keystrokes
        this.method_37063(new LaniMainMenuScreen.LaniButton(rightX, topY + (buttonHeight + spacing) * 4, buttonWidth, buttonHeight,
            getToggleText("Keystrokes", LaniClient.isShowKeystrokes()), button -> {
                LaniClient.toggleShowKeystrokes();
                button.method_25355(getToggleText("Keystrokes", LaniClient.isShowKeystrokes()));
                LaniClient.saveConfig();
            }));
        
        // Show Armor Status
        this.method_37063(new LaniMainMenuScreen.LaniButton(rightX, topY + (buttonHeight + spacing) * 5, buttonWidth, buttonHeight,
            getToggleText("Armor Status", LaniClient.isShowArmorStatus()), button -> {
                LaniClient.toggleShowArmorStatus();
                button.method_25355(getToggleText("Armor Status", LaniClient.isShowArmorStatus()));
                LaniClient.saveConfig();
            }));

        // PvP Mode
        this.method_37063(new LaniMainMenuScreen.LaniButton(rightX, topY + (buttonHeight + spacing) * 6, buttonWidth, buttonHeight,
            getToggleText("PvP Mode", LaniClient.isPvpModeEnabled()), button -> {
                LaniClient.togglePvpMode();
                if (this.field_22787 != null) {
                    LaniClient.applyPvpMode(this.field_22787);
                }
                button.method_25355(getToggleText("PvP Mode", LaniClient.isPvpModeEnabled()));
                LaniClient.saveConfig();
            }));
        
        // Edit HUD Positions
        this.method_37063(new LaniMainMenuScreen.LaniButton(startX, this.field_22790 - 60, buttonWidth, buttonHeight,
            class_2561.method_43470("Edit HUD Positions"), button -> {
                if (this.field_22787 != null) {
                    // The new screen is built with this instance, not with parent.
                    this.field_22787.method_1507(new LaniHudPositionScreen(this));
                }
            }));

        // Back button
        this.method_37063(new LaniMainMenuScreen.LaniButton(startX, this.field_22790 - 35, buttonWidth, buttonHeight,
            class_2561.method_43470("Back"), button -> {
                if (this.field_22787 != null) {
                    // Reopens the same parent instance that the constructor stored.
                    this.field_22787.method_1507(parent);
                }
            }));
    }
    
    private class_2561 getToggleText(String name, boolean enabled) {
        // §a and §c are Minecraft formatting codes for green and red, so ON appears green and OFF
        // red.
        return class_2561.method_43470(name + ": " + (enabled ? "§aON" : "§cOFF"));
    }
    
    private class_2561 getZoomText() {
        // %.0f prints no decimals, so 4.0 becomes "4x"; §e makes it yellow.
        return class_2561.method_43470("Zoom Level: §e" + String.format("%.0fx", LaniClient.getZoomMultiplier()));
    }
    
    private class_2561 getShaderText() {
        return class_2561.method_43470("Shader Pack: §b" + LaniClient.getShaderPackName());
    }

    private class_2561 getThemeColorText() {
        // Whatever getThemeColor returns is put directly before the name in the label string.
        return class_2561.method_43470("Theme Color: " + LaniClient.getThemeColor() + LaniClient.getThemeColorName());
    }
    
    /**
     * Background and text go first and the super call goes last, so the widgets are drawn above
     * them.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xFF0D0A1C, 0xFF1D0E38);
        
        int centerX = this.field_22789 / 2;
        
        // Title
        context.method_51448().pushMatrix();
        float scale = 2.0f;
        context.method_51448().scale(scale, scale);
        String title = "Lani Settings";
        int textWidth = this.field_22793.method_1727(title);
        float scaledX = (centerX / scale) - (textWidth / 2.0f);
        // At scale 2 this puts the title 20 pixels from the top.
        float scaledY = 10.0f;
        context.method_51433(this.field_22793, title, (int)scaledX, (int)scaledY, LaniClient.getThemeHexColor(), false);
        context.method_51448().popMatrix();
        
        // Column headers
        int leftX = centerX - 200 - 4;
        int rightX = centerX + 4;
        context.method_25303(this.field_22793, "§b§l— Visual —", leftX + 70, 50, 0xFFFFFFFF);
        context.method_25303(this.field_22793, "§b§l— HUD & Movement —", rightX + 50, 50, 0xFFFFFFFF);
        
        // Bottom hints, below the Back button so no button covers them
        String hints = "§8[C] Zoom  §8[G] Fullbright  §8[X] Xray  §8[V] Sprint  §8[H] Toggle HUD";
        // The Back button ends at height - 15, so hints drawn at height - 12 start below it.
        context.method_25300(this.field_22793, hints, centerX, this.field_22790 - 12, 0xFF666666);
        
        // Drawn last, so buttons cover anything drawn beneath them.
        super.method_25394(context, mouseX, mouseY, delta);
    }
    
    @Override
    public void method_25419() {
        // Reopens parent with the same null guard as the Back button, so closing this screen also
        // returns to it.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
