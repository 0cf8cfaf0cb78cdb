/*
 * Builds a menu screen with a field of 60 drifting translucent squares, a centred column of five
 * LaniButton entries and a large shadowed title. method_25426 reseeds the particle list and adds
 * the buttons, using field_22789 and field_22790 for sizes and positions. On each call,
 * method_25394 first moves every particle one step and then draws it, so particle speed depends on
 * how often that method runs. Each button callback acts only when field_22787 is non-null: four
 * open a new screen built with this instance, and the last calls method_1592. LaniButton is public
 * and LaniSettingsScreen reuses it.
 */
package com.torvirio.laniclient.gui;

import com.torvirio.laniclient.LaniClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

public class LaniMainMenuScreen extends class_437 {
    /**
     * Cleared and refilled on every method_25426 call, so running it again rescatters the 60
     * particles instead of adding more.
     */
    private final List<LaniParticle> particles = new ArrayList<>();
    private final Random random = new Random();

    public LaniMainMenuScreen() {
        super(class_2561.method_43470("Lani Client Main Menu"));
    }

    @Override
    protected void method_25426() {
        particles.clear();
        // Per particle: a position anywhere on the screen, a velocity per axis of (r - 0.5) * 0.5
        // (from -0.25 up to just under 0.25 per step, e.g. r = 0.9 gives 0.2), a size from 1 to 3
        // and an alpha from 0.2 to 0.7.
        for (int i = 0; i < 60; i++) {
            particles.add(new LaniParticle(
                    random.nextFloat() * this.field_22789,
                    random.nextFloat() * this.field_22790,
                    (random.nextFloat() - 0.5f) * 0.5f,
                    (random.nextFloat() - 0.5f) * 0.5f,
                    random.nextFloat() * 2.0f + 1.0f,
                    random.nextFloat() * 0.5f + 0.2f
            ));
        }

        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 6;
        // Five rows of 20 plus four gaps of 6 take 124 pixels starting 35 above the middle; e.g.
        // height 240 gives startY 85 and the last row at 85 + 26 * 4 = 189.
        int startY = this.field_22790 / 2 - 35;

        // Centres the 200-wide column, e.g. width 854 gives 427 - 100 = 327.
        int startX = this.field_22789 / 2 - buttonWidth / 2;

        // Singleplayer
        this.method_37063(new LaniButton(startX, startY, buttonWidth, buttonHeight, class_2561.method_43470("Singleplayer"), button -> {
            // When field_22787 is null the click does nothing; the other four buttons use the same
            // guard.
            if (this.field_22787 != null) {
                this.field_22787.method_1507(new class_526(this));
            }
        }));

        // Multiplayer
        this.method_37063(new LaniButton(startX, startY + buttonHeight + spacing, buttonWidth, buttonHeight, class_2561.method_43470("Multiplayer"), button -> {
            if (this.field_22787 != null) {
                this.field_22787.method_1507(new class_500(this));
            }
        }));

        // Lani Settings
        this.method_37063(new LaniButton(startX, startY + (buttonHeight + spacing) * 2, buttonWidth, buttonHeight, class_2561.method_43470("Lani Settings"), button -> {
            if (this.field_22787 != null) {
                this.field_22787.method_1507(new LaniSettingsScreen(this));
            }
        }));

        // Options
        this.method_37063(new LaniButton(startX, startY + (buttonHeight + spacing) * 3, buttonWidth, buttonHeight, class_2561.method_43470("Options"), button -> {
            if (this.field_22787 != null) {
                // field_1690 is read from field_22787 too, so the null check also protects that
                // dereference.
                this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690));
            }
        }));

        // Quit Game
        this.method_37063(new LaniButton(startX, startY + (buttonHeight + spacing) * 4, buttonWidth, buttonHeight, class_2561.method_43470("Quit Game"), button -> {
            if (this.field_22787 != null) {
                this.field_22787.method_1592();
            }
        }));
    }

    /**
     * Draw order: gradient, particles, then the super call, then the title, subtitle and footer
     * text on top.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw background
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xFF0D0A1C, 0xFF1D0E38);

        // Draw particles
        for (LaniParticle particle : particles) {
            // Motion runs inside the draw loop with the current dimensions, so after a resize the
            // wrapping follows the new edges at once.
            particle.update(this.field_22789, this.field_22790);
            // Alpha 0.2 to 0.7 maps to 51 to 178 in the top byte, while OR with 0xFFFFFF keeps the
            // colour white; e.g. 0.5 gives 127, i.e. 0x7FFFFFFF.
            int alpha = (int) (particle.alpha * 255);
            int color = (alpha << 24) | 0xFFFFFF;
            // Each corner is truncated on its own, so the drawn square can be one pixel wider or
            // narrower than size.
            context.method_25294((int) particle.x, (int) particle.y, (int) (particle.x + particle.size), (int) (particle.y + particle.size), color);
        }

        // Draw elegant title
        int centerY = this.field_22790 / 2;
        int centerX = this.field_22789 / 2;

        // Placed after the particles so the widgets cover them, and before the title text.
        super.method_25394(context, mouseX, mouseY, delta);

        // Draw title text
        context.method_51448().pushMatrix();
        // Inside the scaled matrix every coordinate is multiplied by 3, so positions are divided
        // by scale first; with centerX 427, scaledX = 142.33 - textWidth / 2, which puts the
        // tripled text centred on screen.
        float scale = 3.0f;
        context.method_51448().scale(scale, scale);
        String title = "LANI CLIENT";
        int textWidth = this.field_22793.method_1727(title);
        float scaledX = (centerX / scale) - (textWidth / 2.0f);
        // E.g. height 240: (120 - 90) / 3 = 10, which lands at 30 pixels on screen.
        float scaledY = (centerY - 90) / scale;
        // Shadow copy in the theme colour, one scaled unit (three screen pixels) down and right,
        // drawn first so the white copy covers it.
        context.method_51433(this.field_22793, title, (int)(scaledX + 1), (int)(scaledY + 1), LaniClient.getThemeHexColor(), false);
        context.method_51433(this.field_22793, title, (int)scaledX, (int)scaledY, 0xFFFFFFFF, false);
        // Restores the unscaled matrix so the subtitle and footer are drawn at normal size.
        context.method_51448().popMatrix();

        String subtitle = "Best Minecraft Client (it is the best)";
        int subWidth = this.field_22793.method_1727(subtitle);
        // Centred 55 pixels above the middle, below the title.
        context.method_51433(this.field_22793, subtitle, centerX - subWidth / 2, centerY - 55, 0xFF888888, false);

        // Draw footer
        String version = "v" + LaniClient.CLIENT_VERSION + " (Fabric) - Made by pixelsmith";
        int versionWidth = this.field_22793.method_1727(version);
        context.method_51433(this.field_22793, version, this.field_22789 / 2 - versionWidth / 2, this.field_22790 - 15, 0xFF555555, false);
        
        context.method_25303(this.field_22793, "Minecraft 1.21.11", 2, this.field_22790 - 10, 0xFFFFFFFF);
    }

    @Override
    public boolean method_25422() {
        // Overrides the inherited answer with false.
        return false;
    }

    private static class LaniParticle {
        /**
         * Read directly by method_25394; only x and y change after construction.
         */
        float x, y, vx, vy, size, alpha;

        LaniParticle(float x, float y, float vx, float vy, float size, float alpha) {
            this.x = x;
            this.y = y;
            this.vx = vx;
            this.vy = vy;
            this.size = size;
            this.alpha = alpha;
        }

        /**
         * Wraps each axis on its own, so a particle that leaves one edge reappears at the opposite
         * one. The tests are strict, so 0 and the full width are kept; e.g. width 854 and x = -0.1
         * becomes 854.
         */
        void update(int screenWidth, int screenHeight) {
            x += vx;
            y += vy;
            if (x < 0) x = screenWidth;
            if (x > screenWidth) x = 0;
            if (y < 0) y = screenHeight;
            if (y > screenHeight) y = 0;
        }
    }

    public static class LaniButton extends class_4185 {
        public LaniButton(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
            super(x, y, width, height, message, onPress, field_40754);
        }

        @Override
        protected void method_75752(class_332 context, int mouseX, int mouseY, float delta) {
            // Either of the two checks counts as hovered, and the flag picks the fill, border and
            // text colours below.
            boolean hovered = this.method_25367() || this.method_49606();
            int bgColor = hovered ? 0xFF303030 : 0xFF222222;
            int borderColor = hovered ? LaniClient.getThemeHexColor() : 0xFF444444;

            context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.method_25368(), this.method_46427() + this.method_25364(), bgColor);
            
            // Draw border
            context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.method_25368(), this.method_46427() + 1, borderColor); // Top
            // The four one-pixel strips are drawn over the fill, just inside the button's bounds.
            context.method_25294(this.method_46426(), this.method_46427() + this.method_25364() - 1, this.method_46426() + this.method_25368(), this.method_46427() + this.method_25364(), borderColor); // Bottom
            context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + 1, this.method_46427() + this.method_25364(), borderColor); // Left
            context.method_25294(this.method_46426() + this.method_25368() - 1, this.method_46427(), this.method_46426() + this.method_25368(), this.method_46427() + this.method_25364(), borderColor); // Right

            int textColor = hovered ? LaniClient.getThemeHexColor() : 0xFFFFFFFF;
            // Text y is top + (height - 8) / 2, e.g. (20 - 8) / 2 = 6, centring an 8-pixel line in
            // a 20-pixel button.
            context.method_27534(
                    class_310.method_1551().field_1772,
                    this.method_25369(),
                    this.method_46426() + this.method_25368() / 2,
                    this.method_46427() + (this.method_25364() - 8) / 2,
                    textColor
            );
        }
    }
}
