/*
 * Holds the client's feature toggles, HUD positions, theme choice and shader selection as static
 * state, which other code reads through getters and changes through setters and toggles. X-ray and
 * freelook report enabled only when the client's method_1496 returns true or setServerOptIn has
 * set the opt-in flag. The first time PvP mode or performance mode is applied, it takes a snapshot
 * of the game options, and it restores them when turned off, so applyPvpMode and
 * applyPerformanceMode must run after their flags change. Shader packs are listed from the
 * shaderpacks folder and switched through Iris by reflection. loadConfig and saveConfig move every
 * setting to and from LaniConfig.
 */
package com.torvirio.laniclient;

import com.google.gson.JsonObject;
import com.torvirio.laniclient.config.LaniConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_12393;
import net.minecraft.class_2246;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3481;
import net.minecraft.class_4063;
import net.minecraft.class_5365;
import net.minecraft.class_6597;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every member is static, so there is one shared copy of this state for the whole client process
 * and nothing needs constructing.
 */
public class LaniClient {
    /**
     * Used as the logger name and as the namespace of the opt-in payload identifier.
     */
    public static final String MOD_ID = "laniclient";
    
    // Client version info
    public static final String CLIENT_NAME = "Lani Client";
    public static final String CLIENT_VERSION = "1.0.0";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * These defaults hold until loadConfig overwrites them from the stored config.
     */
    private static boolean fullbright = false;
    private static boolean dynamicLights = true;
    private static boolean zooming = false;
    private static boolean hudEnabled = true;
    private static boolean sprintToggle = false;
    private static boolean showCoordinates = true;
    private static boolean showFps = true;
    private static boolean freelook = true;
    private static boolean showCps = true;
    private static boolean showKeystrokes = true;
    private static boolean showArmorStatus = true;
    private static boolean performanceMode = false;
    private static boolean pvpMode = false;
    /**
     * Holds only the user's choice. isXrayEnabled also requires method_1496 or the server opt-in,
     * but shouldRenderXrayBlock reads this field directly, so toggleXray is the point where the
     * gate is enforced.
     */
    private static boolean xrayEnabled = false;
    
    /**
     * Either "Off" or a pack name as getAvailableShaderPacks reports it: a folder name, or a zip
     * file name without ".zip".
     */
    private static String shaderPack = "Off";
    
    /**
     * Each flag is true while that mode's overrides are in place and the matching cached fields
     * hold the user's own values. Repeated apply calls check it so they don't overwrite the
     * snapshot with the overridden values.
     */
    private static boolean performanceModeApplied = false;
    private static boolean pvpModeApplied = false;
    @SuppressWarnings("unused")
    private static boolean shaderProfileApplied = false;

    private static double cachedGamma = 0.0;
    /**
     * The name last sent to Iris successfully, or null. applyShaderPack uses it to skip a repeat
     * reload of the same pack. disableShaderPack uses it to leave Iris untouched when this class
     * never turned a pack on.
     */
    private static String lastAppliedShaderPack = null;
    
    /**
     * Snapshot filled by applyPerformanceMode. The initial values are never written back to the
     * options, because a restore only happens when performanceModeApplied is true, and that flag
     * is set only after these fields are filled.
     */
    private static int cachedViewDistance = 12;
    private static int cachedSimulationDistance = 12;
    private static int cachedMaxFps = 260;
    private static boolean cachedEntityShadows = true;
    private static boolean cachedBobView = true;
    private static class_5365 cachedGraphicsMode = class_5365.field_25428;
    private static class_4063 cachedCloudRenderMode = class_4063.field_18164;
    private static int cachedCloudRenderDistance = 2;
    private static int cachedWeatherRadius = 8;
    private static boolean cachedCutoutLeaves = true;
    private static boolean cachedVignette = true;
    private static boolean cachedImprovedTransparency = true;
    private static boolean cachedAo = true;
    private static double cachedChunkFade = 1.0;
    private static class_6597 cachedChunkBuilderMode = class_6597.field_34789;
    private static int cachedMipmapLevels = 4;
    private static int cachedMaxAnisotropy = 1;
    private static class_12393 cachedTextureFiltering = class_12393.field_64665;

    /**
     * Snapshot for PvP mode, with the same rule: only read back once pvpModeApplied has been set
     * by a snapshot.
     */
    private static double cachedDistortionEffectScale = 1.0;
    private static double cachedFovEffectScale = 1.0;
    private static boolean cachedAutoJump = true;
    
    /**
     * This array, THEME_COLOR_NAMES and THEME_HEX_COLORS are parallel and all indexed by
     * themeColorIndex. They must keep the same length and order, because the bounds in
     * cycleThemeColor and setThemeColorIndex come from THEME_COLORS.length alone.
     */
    private static final String[] THEME_COLORS = {
        "§b",   // Cyan
        "§c",   // Red
        "§a",   // Green
        "§e",   // Yellow
        "§f",   // White
        "§6",   // Gold
        "§d"    // Pink
    };

    private static final String[] THEME_COLOR_NAMES = {
        "Cyan", "Red", "Green", "Yellow", "White", "Gold", "Pink"
    };

    /**
     * ARGB values with full alpha in the top byte, matching the chat codes above entry by entry.
     */
    private static final int[] THEME_HEX_COLORS = {
        0xFF00FFFF,   // Cyan
        0xFFFF5555,   // Red
        0xFF55FF55,   // Green
        0xFFFFFF55,   // Yellow
        0xFFFFFFFF,   // White
        0xFFFFAA00,   // Gold
        0xFFFF55FF    // Pink
    };

    /**
     * Index into the three theme arrays, kept in 0..6 by cycleThemeColor and setThemeColorIndex.
     */
    private static int themeColorIndex = 0;
    
    /**
     * setZoomMultiplier keeps this between 1.5 and 10.0.
     */
    private static double zoomMultiplier = 4.0;
    
    /**
     * Each starts at -1 and keeps that value unless the config holds the key or a setter is
     * called. The setters store any int without a range check.
     */
    private static int keystrokesX = -1;
    private static int keystrokesY = -1;
    private static int armorX = -1;
    private static int armorY = -1;
    private static int topLeftHudX = -1;
    private static int topLeftHudY = -1;
    private static int topRightHudX = -1;
    private static int topRightHudY = -1;

    /**
     * A payload with no fields. Its identifier combines MOD_ID with "opt_in", and its codec writes
     * and reads no bytes, so receiving it carries nothing beyond its type.
     */
    public record OptInPayload() implements class_8710 {
        public static final class_8710.class_9154<OptInPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655(MOD_ID, "opt_in"));
        public static final class_9139<class_2540, OptInPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            (buf) -> new OptInPayload(buf)
        );
        /**
         * Ignores the buffer completely, which matches write putting nothing into it.
         */
        public OptInPayload(class_2540 buf) { this(); }
        private void write(class_2540 buf) { }
        /**
         * Returns the shared ID so the payload can be matched to its type.
         */
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    // ── Fullbright ────────────────────────────────────────────────────────────
    public static boolean isFullbrightEnabled() {
        return fullbright;
    }

    public static void setFullbright(boolean enabled) {
        fullbright = enabled;
    }

    public static void toggleFullbright() {
        fullbright = !fullbright;
    }

    // ── X-Ray ─────────────────────────────────────────────────────────────────
    public static boolean isXrayEnabled() {
        // A stored flag of false always wins. Otherwise the answer depends on method_1496 or the
        // opt-in flag, so it can change through setServerOptIn without xrayEnabled changing.
        if (!xrayEnabled) return false;
        class_310 client = class_310.method_1551();
        return client.method_1496() || hasServerOptIn();
    }

    public static void setXrayEnabled(boolean enabled) {
        xrayEnabled = enabled;
    }

    public static void toggleXray() {
        class_310 client = class_310.method_1551();
        // When neither condition holds, the toggle is refused. A chat message goes to field_1724
        // if it is present, and the flag is forced to false so it cannot stay on once the
        // conditions no longer hold.
        if (!client.method_1496() && !hasServerOptIn()) {
            if (client.field_1724 != null) {
                client.field_1724.method_7353(class_2561.method_43470("§c[Lani] §fXray is disabled on this server by default. (No Opt-In)"), false);
            }
            xrayEnabled = false;
            return;
        }
        xrayEnabled = !xrayEnabled;
        // Runs only after the flag has actually flipped, and only when field_1769 is present.
        if (client.field_1769 != null) {
            client.field_1769.method_3279();
        }
    }

    /**
     * Returns true for every state while xrayEnabled is false, and for null states or states where
     * method_26215 is true. Otherwise it returns true only when the state matches one of the
     * listed tags (method_26164) or listed blocks (method_27852). With the flag on, a state
     * matching none of them yields false.
     */
    public static boolean shouldRenderXrayBlock(class_2680 state) {
        if (!xrayEnabled || state == null || state.method_26215()) return true;
        
        // Only show ores and specific valuable blocks
        return state.method_26164(class_3481.field_29193)
            || state.method_26164(class_3481.field_28988)
            || state.method_26164(class_3481.field_23062)
            || state.method_26164(class_3481.field_28989)
            || state.method_26164(class_3481.field_28990)
            || state.method_26164(class_3481.field_28991)
            || state.method_26164(class_3481.field_29195)
            || state.method_26164(class_3481.field_29194)
            || state.method_27852(class_2246.field_23077)
            || state.method_27852(class_2246.field_10213)
            || state.method_27852(class_2246.field_22109)
            || state.method_27852(class_2246.field_23880)
            || state.method_27852(class_2246.field_29029)
            || state.method_27852(class_2246.field_29030)
            || state.method_27852(class_2246.field_29028)
            || state.method_27852(class_2246.field_29220)
            || state.method_27852(class_2246.field_29219)
            || state.method_27852(class_2246.field_29027)
            || state.method_27852(class_2246.field_29026)
            || state.method_27852(class_2246.field_29221);
    }

    // ── Dynamic lights ────────────────────────────────────────────────────────
    public static boolean isDynamicLightsEnabled() {
        return dynamicLights;
    }

    public static void setDynamicLights(boolean enabled) {
        dynamicLights = enabled;
    }

    public static void toggleDynamicLights() {
        dynamicLights = !dynamicLights;
    }

    // ── Zoom ──────────────────────────────────────────────────────────────────
    public static boolean isZooming() {
        return zooming;
    }

    public static void setZooming(boolean active) {
        zooming = active;
    }

    public static double getZoomMultiplier() {
        return zoomMultiplier;
    }

    public static void setZoomMultiplier(double multiplier) {
        // Clamps to 1.5..10.0. For example, 12.0 becomes 10.0, 1.0 becomes 1.5, and 4.0 is stored
        // unchanged.
        zoomMultiplier = Math.max(1.5, Math.min(10.0, multiplier));
    }

    // ── HUD ───────────────────────────────────────────────────────────────────
    public static boolean isHudEnabled() {
        return hudEnabled;
    }

    public static void setHudEnabled(boolean enabled) {
        hudEnabled = enabled;
    }

    public static void toggleHud() {
        hudEnabled = !hudEnabled;
    }

    // ── Sprint toggle ─────────────────────────────────────────────────────────
    public static boolean isSprintToggleEnabled() {
        return sprintToggle;
    }

    public static void setSprintToggle(boolean enabled) {
        sprintToggle = enabled;
    }

    public static void toggleSprintToggle() {
        sprintToggle = !sprintToggle;
    }

    // ── Coordinates ───────────────────────────────────────────────────────────
    public static boolean isShowCoordinates() {
        return showCoordinates;
    }

    public static void toggleShowCoordinates() {
        showCoordinates = !showCoordinates;
    }

    // ── FPS ───────────────────────────────────────────────────────────────────
    public static boolean isShowFps() {
        return showFps;
    }

    public static void toggleShowFps() {
        showFps = !showFps;
    }

    // ── Freelook ──────────────────────────────────────────────────────────────
    public static boolean isFreelookEnabled() {
        if (!freelook) return false;
        class_310 client = class_310.method_1551();
        // Uses the same gate as isXrayEnabled. toggleFreelook does not check it, so the stored
        // flag can be true while this returns false.
        return client.method_1496() || hasServerOptIn();
    }

    public static void toggleFreelook() {
        freelook = !freelook;
    }

    // ── CPS ───────────────────────────────────────────────────────────────────
    public static boolean isShowCps() {
        return showCps;
    }

    public static void toggleShowCps() {
        showCps = !showCps;
    }

    // ── Keystrokes ────────────────────────────────────────────────────────────
    public static boolean isShowKeystrokes() {
        return showKeystrokes;
    }

    public static void toggleShowKeystrokes() {
        showKeystrokes = !showKeystrokes;
    }

    // ── Armor status ──────────────────────────────────────────────────────────
    public static boolean isShowArmorStatus() {
        return showArmorStatus;
    }

    public static void toggleShowArmorStatus() {
        showArmorStatus = !showArmorStatus;
    }

    // ── PvP Mode ──────────────────────────────────────────────────────────────
    public static boolean isPvpModeEnabled() {
        return pvpMode;
    }

    public static void setPvpModeEnabled(boolean enabled) {
        pvpMode = enabled;
    }

    public static void togglePvpMode() {
        pvpMode = !pvpMode;
    }

    /**
     * Call after pvpMode changes. When on, it writes the three overrides on every call. When off,
     * it restores them once, and only if a snapshot was taken.
     */
    public static void applyPvpMode(class_310 client) {
        // Returns without any change while the client or field_1690 is missing. The flag keeps its
        // new value, so a later call with options present catches up.
        if (client == null || client.field_1690 == null) return;
        if (pvpMode) {
            // The snapshot is taken only on the first call while on. A second snapshot would
            // record the zeros written below and lose the user's values.
            if (!pvpModeApplied) {
                cachedDistortionEffectScale = client.field_1690.method_42453().method_41753();
                cachedFovEffectScale = client.field_1690.method_42454().method_41753();
                cachedAutoJump = client.field_1690.method_42423().method_41753();
                pvpModeApplied = true;
            }
            // Written on every call while on, so any change made to these options in the meantime
            // is overwritten again.
            client.field_1690.method_42453().method_41748(0.0);
            client.field_1690.method_42454().method_41748(0.0);
            client.field_1690.method_42423().method_41748(false);
        } else {
            // Restores only after a snapshot, so turning the mode off when it was never applied
            // leaves the options as they are.
            if (pvpModeApplied) {
                client.field_1690.method_42453().method_41748(cachedDistortionEffectScale);
                client.field_1690.method_42454().method_41748(cachedFovEffectScale);
                client.field_1690.method_42423().method_41748(cachedAutoJump);
                pvpModeApplied = false;
            }
        }
    }

    // ── Performance mode ──────────────────────────────────────────────────────
    public static boolean isPerformanceModeEnabled() {
        return performanceMode;
    }

    public static void setPerformanceModeEnabled(boolean enabled) {
        performanceMode = enabled;
    }

    public static void togglePerformanceMode() {
        performanceMode = !performanceMode;
    }

    /**
     * Works like applyPvpMode on 18 options. It takes a snapshot of all of them on the first call
     * while on, writes the reduced values on every call, and restores all 18 once when turned off.
     * method_42524 is cached and restored but not changed while the mode is on.
     */
    public static void applyPerformanceMode(class_310 client) {
        if (client == null || client.field_1690 == null) return;
        if (performanceMode) {
            if (!performanceModeApplied) {
                cachedViewDistance = client.field_1690.method_42503().method_41753();
                cachedSimulationDistance = client.field_1690.method_42510().method_41753();
                cachedMaxFps = client.field_1690.method_42524().method_41753();
                cachedEntityShadows = client.field_1690.method_42435().method_41753();
                cachedBobView = client.field_1690.method_42448().method_41753();
                cachedGraphicsMode = client.field_1690.method_75329().method_41753();
                cachedCloudRenderMode = client.field_1690.method_42528().method_41753();
                cachedCloudRenderDistance = client.field_1690.method_71270().method_41753();
                cachedWeatherRadius = client.field_1690.method_75333().method_41753();
                cachedCutoutLeaves = client.field_1690.method_75334().method_41753();
                cachedVignette = client.field_1690.method_75335().method_41753();
                cachedImprovedTransparency = client.field_1690.method_75337().method_41753();
                cachedAo = client.field_1690.method_41792().method_41753();
                cachedChunkFade = client.field_1690.method_76253().method_41753();
                cachedChunkBuilderMode = client.field_1690.method_41798().method_41753();
                cachedMipmapLevels = client.field_1690.method_42563().method_41753();
                cachedMaxAnisotropy = client.field_1690.method_76247().method_41753();
                cachedTextureFiltering = client.field_1690.method_76747().method_41753();
                performanceModeApplied = true;
            }
            // Fixed values: 6 for the two method_42503/method_42510 options, 2 for method_71270, 0
            // for the weather option and texture levels, and 0.0 for the method_76253 option.
            // Everything else is switched off or set to the listed enum constant.
            client.field_1690.method_42503().method_41748(6);
            client.field_1690.method_42510().method_41748(6);
            client.field_1690.method_42435().method_41748(false);
            client.field_1690.method_42448().method_41748(false);
            // Graphics mode is read from the method_75329 option but written through method_75317
            // on field_1690, both here and on restore.
            client.field_1690.method_75317(class_5365.field_25427);
            client.field_1690.method_42528().method_41748(class_4063.field_18162);
            client.field_1690.method_71270().method_41748(2);
            client.field_1690.method_75333().method_41748(0);
            client.field_1690.method_75334().method_41748(false);
            client.field_1690.method_75335().method_41748(false);
            client.field_1690.method_75337().method_41748(false);
            client.field_1690.method_41792().method_41748(false);
            client.field_1690.method_76253().method_41748(0.0);
            client.field_1690.method_41798().method_41748(class_6597.field_34788);
            client.field_1690.method_42563().method_41748(0);
            client.field_1690.method_76247().method_41748(0);
            client.field_1690.method_76747().method_41748(class_12393.field_64663);
        } else {
            if (performanceModeApplied) {
                client.field_1690.method_42503().method_41748(cachedViewDistance);
                client.field_1690.method_42510().method_41748(cachedSimulationDistance);
                client.field_1690.method_42524().method_41748(cachedMaxFps);
                client.field_1690.method_42435().method_41748(cachedEntityShadows);
                client.field_1690.method_42448().method_41748(cachedBobView);
                client.field_1690.method_75317(cachedGraphicsMode);
                client.field_1690.method_42528().method_41748(cachedCloudRenderMode);
                client.field_1690.method_71270().method_41748(cachedCloudRenderDistance);
                client.field_1690.method_75333().method_41748(cachedWeatherRadius);
                client.field_1690.method_75334().method_41748(cachedCutoutLeaves);
                client.field_1690.method_75335().method_41748(cachedVignette);
                client.field_1690.method_75337().method_41748(cachedImprovedTransparency);
                client.field_1690.method_41792().method_41748(cachedAo);
                client.field_1690.method_76253().method_41748(cachedChunkFade);
                client.field_1690.method_41798().method_41748(cachedChunkBuilderMode);
                client.field_1690.method_42563().method_41748(cachedMipmapLevels);
                client.field_1690.method_76247().method_41748(cachedMaxAnisotropy);
                client.field_1690.method_76747().method_41748(cachedTextureFiltering);
                performanceModeApplied = false;
            }
        }
    }

    // ── Shader pack ───────────────────────────────────────────────────────────
    public static String getShaderPackName() {
        return shaderPack;
    }

    public static void cycleShaderPack() {
        // Uses the client returned by class_310.method_1551.
        cycleShaderPack(class_310.method_1551());
    }

    /**
     * Only chooses the next name; applyShaderPack does the switch. The option list is "Off"
     * followed by the sorted packs. If shaderPack is not found in it, index stays 0 and the next
     * choice is the first pack. With packs [A, B] and current B, index 2 becomes (2 + 1) % 3 = 0,
     * which is "Off".
     */
    public static void cycleShaderPack(class_310 client) {
        List<String> available = getAvailableShaderPacks(client);
        List<String> options = new ArrayList<>();
        options.add("Off");
        options.addAll(available);
        if (options.isEmpty()) {
            shaderPack = "Off";
            return;
        }
        int index = 0;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).equals(shaderPack)) { index = i; break; }
        }
        index = (index + 1) % options.size();
        shaderPack = options.get(index);
    }

    public static void applyShaderPack(class_310 client) {
        if (client == null || client.field_1690 == null) return;
        // "Off" is matched without regard to case and routes to disableShaderPack whether or not a
        // pack is active.
        if ("Off".equalsIgnoreCase(shaderPack)) { disableShaderPack(client); return; }
        // Skips a reload when this pack is already the last one applied successfully.
        if (shaderPack.equals(lastAppliedShaderPack)) return;
        boolean activated = activateIrisShaderPack(shaderPack);
        if (!activated) {
            // On failure the selection falls back to "Off", but lastAppliedShaderPack is left as
            // it was. The next call therefore takes the Off branch and turns off any pack applied
            // earlier.
            shaderPack = "Off";
        } else {
            lastAppliedShaderPack = shaderPack;
        }
    }

    private static void disableShaderPack(class_310 client) {
        // Only turn Iris off if a pack was previously applied by us
        if (lastAppliedShaderPack != null) {
            activateIrisShaderPack("Off");
            lastAppliedShaderPack = null;
        }
    }

    /**
     * Returns false for a null or blank name, or when any reflective lookup or invoked method
     * fails with a ReflectiveOperationException, including when the Iris class is absent. Both
     * branches follow the same order: set the name, set the enabled flag, save, then reload. A
     * name that normalizes to "Off" in any case, such as "off.zip", turns shaders off.
     */
    private static boolean activateIrisShaderPack(String packName) {

        if (packName == null || packName.isBlank()) return false;
        String normalized = normalizeShaderPackName(packName);
        if ("Off".equalsIgnoreCase(normalized)) {
            try {
                Class<?> irisClass = Class.forName("net.irisshaders.iris.Iris");
                Object config = irisClass.getMethod("getIrisConfig").invoke(null);
                // The cast to String makes invoke treat null as one argument. An uncast null would
                // be taken as the whole varargs array, and the call would not match the method's
                // single parameter.
                config.getClass().getMethod("setShaderPackName", String.class).invoke(config, (String) null);
                config.getClass().getMethod("setShadersEnabled", boolean.class).invoke(config, false);
                config.getClass().getMethod("save").invoke(config);
                irisClass.getMethod("reload").invoke(null);
                return true;
            } catch (ReflectiveOperationException e) { return false; }
        }
        try {
            Class<?> irisClass = Class.forName("net.irisshaders.iris.Iris");
            Object config = irisClass.getMethod("getIrisConfig").invoke(null);
            config.getClass().getMethod("setShaderPackName", String.class).invoke(config, normalized);
            config.getClass().getMethod("setShadersEnabled", boolean.class).invoke(config, true);
            config.getClass().getMethod("save").invoke(config);
            irisClass.getMethod("reload").invoke(null);
            return true;
        } catch (ReflectiveOperationException e) { return false; }
    }

    /**
     * Trims whitespace and removes one trailing ".zip". For example, " pack.zip " becomes "pack".
     * The suffix check is case-sensitive here, unlike the lowercase check used when listing packs,
     * so "Pack.ZIP" is kept as it is.
     */
    private static String normalizeShaderPackName(String packName) {
        if (packName == null) return "Off";
        String trimmed = packName.trim();
        if (trimmed.endsWith(".zip")) trimmed = trimmed.substring(0, trimmed.length() - 4);
        return trimmed;
    }

    private static List<String> getAvailableShaderPacks(class_310 client) {
        if (client == null) return Collections.emptyList();
        // The folder is resolved from the client's field_1697. A missing folder gives an empty
        // list, so the cycle offers only "Off".
        Path shaderpacksDir = client.field_1697.toPath().resolve("shaderpacks");
        if (!Files.exists(shaderpacksDir)) return Collections.emptyList();
        try (Stream<Path> stream = Files.list(shaderpacksDir)) {
            // Files.exists follows links, so entries such as broken symbolic links are dropped
            // before the type check.
            return stream.filter(Files::exists)
                    .filter(path -> Files.isDirectory(path)
                            || path.getFileName().toString().toLowerCase().endsWith(".zip"))
                    .map(path -> {
                        String fileName = path.getFileName().toString();
                        // Removes the last four characters, so "Foo.ZIP" becomes "Foo".
                        if (fileName.toLowerCase().endsWith(".zip"))
                            return fileName.substring(0, fileName.length() - 4);
                        return fileName;
                    })
                    .sorted(String.CASE_INSENSITIVE_ORDER)
                    .collect(Collectors.toList());
        } catch (IOException e) {
            // A listing failure is reported to standard error and treated as no packs.
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    // ── Theme colors ──────────────────────────────────────────────────────────
    public static String getThemeColor() {
        return THEME_COLORS[themeColorIndex];
    }

    public static String getThemeColorName() {
        return THEME_COLOR_NAMES[themeColorIndex];
    }

    public static int getThemeHexColor() {
        return THEME_HEX_COLORS[themeColorIndex];
    }

    public static void cycleThemeColor() {
        // Wraps around: index 6 moves to 0.
        themeColorIndex = (themeColorIndex + 1) % THEME_COLORS.length;
    }

    public static void setThemeColorIndex(int index) {
        // Out-of-range values are ignored, and the current theme is kept.
        if (index >= 0 && index < THEME_COLORS.length) themeColorIndex = index;
    }

    public static int getThemeColorIndex() {
        return themeColorIndex;
    }

    // ── Config ────────────────────────────────────────────────────────────────
    public static void loadConfig() {
        // Keys read without a has() check are required. If one is missing, get returns null, the
        // getter call throws, and the catch below ends the load. Fields assigned earlier keep
        // their new values and later ones keep their old ones, so the order of these lines decides
        // what survives a bad file.
        try {
            JsonObject config = LaniConfig.loadConfig();
            fullbright     = config.get("fullbright").getAsBoolean();
            dynamicLights  = config.get("dynamicLights").getAsBoolean();
            zooming        = config.get("zooming").getAsBoolean();
            hudEnabled     = config.get("hudEnabled").getAsBoolean();
            sprintToggle   = config.get("sprintToggle").getAsBoolean();
            showCoordinates = config.get("showCoordinates").getAsBoolean();
            showFps        = config.get("showFps").getAsBoolean();
            freelook       = config.get("freelook").getAsBoolean();
            showCps        = config.get("showCps").getAsBoolean();
            showKeystrokes = config.get("showKeystrokes").getAsBoolean();
            showArmorStatus = config.get("showArmorStatus").getAsBoolean();
            performanceMode = config.get("performanceMode").getAsBoolean();
            // When absent, pvpMode and xrayEnabled become false and shaderPack becomes "Off". The
            // HUD positions below instead keep their current values when absent.
            pvpMode        = config.has("pvpMode") ? config.get("pvpMode").getAsBoolean() : false;
            xrayEnabled    = config.has("xrayEnabled") ? config.get("xrayEnabled").getAsBoolean() : false;
            shaderPack     = config.has("shaderPack") ? config.get("shaderPack").getAsString() : "Off";
            zoomMultiplier = config.get("zoomMultiplier").getAsDouble();
            themeColorIndex = config.get("themeColorIndex").getAsInt();
            if (config.has("keystrokesX"))   keystrokesX   = config.get("keystrokesX").getAsInt();
            if (config.has("keystrokesY"))   keystrokesY   = config.get("keystrokesY").getAsInt();
            if (config.has("armorX"))        armorX        = config.get("armorX").getAsInt();
            if (config.has("armorY"))        armorY        = config.get("armorY").getAsInt();
            if (config.has("topLeftHudX"))   topLeftHudX   = config.get("topLeftHudX").getAsInt();
            if (config.has("topLeftHudY"))   topLeftHudY   = config.get("topLeftHudY").getAsInt();
            if (config.has("topRightHudX"))  topRightHudX  = config.get("topRightHudX").getAsInt();
            if (config.has("topRightHudY"))  topRightHudY  = config.get("topRightHudY").getAsInt();
        } catch (Exception e) {
            // Any failure, including a missing key or a value of the wrong type, is printed and
            // does not propagate, so startup continues with whatever was loaded.
            e.printStackTrace();
        }
    }

    /**
     * Passes 25 values by position, so their order must match the parameter order of
     * LaniConfig.saveConfig. The zooming state and the current shaderPack are saved as they are at
     * call time.
     */
    public static void saveConfig() {
        LaniConfig.saveConfig(
            fullbright, dynamicLights, zooming, hudEnabled, sprintToggle,
            showCoordinates, showFps, freelook,
            showCps, showKeystrokes, showArmorStatus,
            performanceMode, pvpMode, xrayEnabled, shaderPack, zoomMultiplier, 
            themeColorIndex,
            keystrokesX, keystrokesY, armorX, armorY,
            topLeftHudX, topLeftHudY, topRightHudX, topRightHudY
        );
    }

    // ── HUD element positions ─────────────────────────────────────────────────
    public static int getKeystrokesX() { return keystrokesX; }
    public static void setKeystrokesX(int x) { keystrokesX = x; }
    public static int getKeystrokesY() { return keystrokesY; }
    public static void setKeystrokesY(int y) { keystrokesY = y; }
    public static int getArmorX() { return armorX; }
    public static void setArmorX(int x) { armorX = x; }
    public static int getArmorY() { return armorY; }
    public static void setArmorY(int y) { armorY = y; }
    public static int getTopLeftHudX() { return topLeftHudX; }
    public static void setTopLeftHudX(int x) { topLeftHudX = x; }
    public static int getTopLeftHudY() { return topLeftHudY; }
    public static void setTopLeftHudY(int y) { topLeftHudY = y; }
    public static int getTopRightHudX() { return topRightHudX; }
    public static void setTopRightHudX(int x) { topRightHudX = x; }
    public static int getTopRightHudY() { return topRightHudY; }
    public static void setTopRightHudY(int y) { topRightHudY = y; }
    /**
     * Starts false and is changed only through setServerOptIn. isXrayEnabled, toggleXray and
     * isFreelookEnabled all read it.
     */
    private static boolean isServerOptIn = false;

    public static boolean hasServerOptIn() {
        return isServerOptIn;
    }

    public static void setServerOptIn(boolean val) {
        isServerOptIn = val;
    }
}
