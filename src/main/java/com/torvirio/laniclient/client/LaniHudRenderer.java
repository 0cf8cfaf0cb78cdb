package com.torvirio.laniclient.client;

import com.torvirio.laniclient.LaniClient;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Draws a left column of info lines and a right column of active-feature labels, then the armor
 * and keystroke overlays.
 */
public class LaniHudRenderer {
    public static void render(class_332 context) {
        if (!LaniClient.isHudEnabled()) return;
        class_310 client = class_310.method_1551();
        // Lines below read the player's position and yaw, so both field_1724 and field_1687 have
        // to be present.
        if (client.field_1724 == null || client.field_1687 == null) return;
        class_327 textRenderer = client.field_1772;

        // A negative configured coordinate means unset and falls back to 4 px.
        int y = LaniClient.getTopLeftHudY() >= 0 ? LaniClient.getTopLeftHudY() : 4;
        int left = LaniClient.getTopLeftHudX() >= 0 ? LaniClient.getTopLeftHudX() : 4;
        // Every drawn line moves the column down 11 px, so disabled lines leave no gap.
        int lineHeight = 11;
        String themeColor = LaniClient.getThemeColor();
        String watermark = themeColor + LaniClient.CLIENT_NAME + " §7v" + LaniClient.CLIENT_VERSION;
        context.method_25303(textRenderer, watermark, left, y, 0xFFFFFFFF);
        y += lineHeight;

        if (LaniClient.isShowFps()) {
            String fpsLine = "§7FPS: §f" + client.method_47599();
            context.method_25303(textRenderer, fpsLine, left, y, 0xFFFFFFFF);
            y += lineHeight;
        }

        if (LaniClient.isShowCoordinates()) {
            double x = client.field_1724.method_23317();
            double ypos = client.field_1724.method_23318();
            double z = client.field_1724.method_23321();
            // String.format uses the default locale, so the decimal separator can be a comma.
            String coords = String.format("§7XYZ: §f%.1f §7/ §f%.1f §7/ §f%.1f", x, ypos, z);
            context.method_25303(textRenderer, coords, left, y, 0xFFFFFFFF);
            y += lineHeight;

            String direction = getCardinalDirection(client.field_1724.method_36454());
            context.method_25303(textRenderer, "§7Facing: §f" + direction, left, y, 0xFFFFFFFF);
            y += lineHeight;
        }

        if (LaniClient.isShowCps()) {
            int leftCps = CpsTracker.getLeftCps();
            int rightCps = CpsTracker.getRightCps();
            String cpsText = "§7CPS: " + themeColor + leftCps + " §7| " + themeColor + rightCps;
            context.method_25303(textRenderer, cpsText, left, y, 0xFFFFFFFF);
            y += lineHeight;
        }

        int rightScreen = client.method_22683().method_4486();
        int yRight = LaniClient.getTopRightHudY() >= 0 ? LaniClient.getTopRightHudY() : 4;
        // Right-column labels are right-aligned: each is drawn at xRight minus its width, by
        // default 6 px from the screen edge.
        int xRight = LaniClient.getTopRightHudX() >= 0 ? LaniClient.getTopRightHudX() : rightScreen - 6;

        if (LaniClient.isFullbrightEnabled()) {
            String label = "§aFullbright";
            // The width is measured on the bare word because the leading colour code is not drawn.
            int width = textRenderer.method_1727("Fullbright");
            context.method_25303(textRenderer, label, xRight - width, yRight, 0xFFFFFFFF);
            yRight += lineHeight;
        }
        if (LaniClient.isSprintToggleEnabled()) {
            String label = "§aSprint";
            int width = textRenderer.method_1727("Sprint");
            context.method_25303(textRenderer, label, xRight - width, yRight, 0xFFFFFFFF);
            yRight += lineHeight;
        }
        if (LaniClient.isZooming()) {
            String label = "§eZoom";
            int width = textRenderer.method_1727("Zoom");
            context.method_25303(textRenderer, label, xRight - width, yRight, 0xFFFFFFFF);
            yRight += lineHeight;
        }
        if (FreelookManager.isActive()) {
            String label = "§dFreelook";
            int width = textRenderer.method_1727("Freelook");
            context.method_25303(textRenderer, label, xRight - width, yRight, 0xFFFFFFFF);
            yRight += lineHeight;
        }
        if (LaniClient.isXrayEnabled()) {
            String label = "§cXray";
            int width = textRenderer.method_1727("Xray");
            context.method_25303(textRenderer, label, xRight - width, yRight, 0xFFFFFFFF);
            yRight += lineHeight;
        }
        if (LaniClient.isPerformanceModeEnabled()) {
            String label = "§6Performance";
            int width = textRenderer.method_1727("Performance");
            context.method_25303(textRenderer, label, xRight - width, yRight, 0xFFFFFFFF);
            yRight += lineHeight;
        }
        if (LaniClient.isPvpModeEnabled()) {
            String label = "§cPvP Mode";
            int width = textRenderer.method_1727("PvP Mode");
            context.method_25303(textRenderer, label, xRight - width, yRight, 0xFFFFFFFF);
            yRight += lineHeight;
        }

        // Runs after the early return at the top, so both overlays are hidden whenever the HUD is
        // off.
        ArmorStatusRenderer.render(context, client);
        KeystrokesRenderer.render(context, client);
    }

    private static String getCardinalDirection(float yaw) {
        // Java's % keeps the sign of the dividend, so 360 is added and the remainder taken again:
        // -90 becomes 270, which shows East (+X).
        float normalizedYaw = ((yaw % 360.0f) + 360.0f) % 360.0f;
        // Each direction covers 90 degrees centred on 0, 90, 180 and 270; only a NaN yaw fails
        // every test and gives Unknown.
        if (normalizedYaw >= 315 || normalizedYaw < 45) return "South (+Z)";
        if (normalizedYaw >= 45 && normalizedYaw < 135) return "West (-X)";
        if (normalizedYaw >= 135 && normalizedYaw < 225) return "North (-Z)";
        if (normalizedYaw >= 225 && normalizedYaw < 315) return "East (+X)";
        return "Unknown";
    }
}
