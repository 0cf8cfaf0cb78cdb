/*
 * Stores the client's settings as a pretty-printed JSON object in client_config.json, inside a
 * .lani folder in the user's home directory, and reads them back. saveConfig takes each setting as
 * its own argument and rewrites the whole file on every call. loadConfig returns the parsed object
 * with any absent key filled in from the built-in defaults. Failures on either side are printed
 * and swallowed, and loading falls back to the defaults object when the file is missing, empty or
 * unreadable.
 */
package com.torvirio.laniclient.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class LaniConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_DIR = new File(System.getProperty("user.home"), ".lani");
    private static final File CONFIG_FILE = new File(CONFIG_DIR, "client_config.json");

    static {
        if (!CONFIG_DIR.exists()) {
            CONFIG_DIR.mkdirs();
        }
    }

    /**
     * Each argument is written under the key of the same name below. Adding a setting therefore
     * means adding a parameter here, a property line here, and a default in getDefaultConfig so
     * that older files still load it.
     */
    public static void saveConfig(boolean fullbright, boolean dynamicLights, boolean zooming, boolean hudEnabled,
                                  boolean sprintToggle, boolean showCoordinates, boolean showFps,
                                  boolean freelook, boolean showCps, boolean showKeystrokes,
                                  boolean showArmorStatus, boolean performanceMode, boolean pvpMode,
                                  boolean xrayEnabled, String shaderPack,
                                  double zoomMultiplier, int themeColorIndex,
                                  int keystrokesX, int keystrokesY,
                                  int armorX, int armorY,
                                  int topLeftHudX, int topLeftHudY,
                                  int topRightHudX, int topRightHudY) {
        try {
            JsonObject config = new JsonObject();
            config.addProperty("fullbright", fullbright);
            config.addProperty("dynamicLights", dynamicLights);
            config.addProperty("zooming", zooming);
            config.addProperty("hudEnabled", hudEnabled);
            config.addProperty("sprintToggle", sprintToggle);
            config.addProperty("showCoordinates", showCoordinates);
            config.addProperty("showFps", showFps);
            config.addProperty("freelook", freelook);
            config.addProperty("showCps", showCps);
            config.addProperty("showKeystrokes", showKeystrokes);
            config.addProperty("showArmorStatus", showArmorStatus);
            config.addProperty("performanceMode", performanceMode);
            config.addProperty("pvpMode", pvpMode);
            config.addProperty("xrayEnabled", xrayEnabled);
            config.addProperty("shaderPack", shaderPack);
            config.addProperty("zoomMultiplier", zoomMultiplier);
            config.addProperty("themeColorIndex", themeColorIndex);
            config.addProperty("keystrokesX", keystrokesX);
            config.addProperty("keystrokesY", keystrokesY);
            config.addProperty("armorX", armorX);
            config.addProperty("armorY", armorY);
            config.addProperty("topLeftHudX", topLeftHudX);
            config.addProperty("topLeftHudY", topLeftHudY);
            config.addProperty("topRightHudX", topRightHudX);
            config.addProperty("topRightHudY", topRightHudY);
            
            // FileWriter replaces any existing file contents. Try-with-resources closes it even
            // when toJson throws, and that IOException reaches the outer catch.
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            // A failed write is only printed, so the caller gets no signal that nothing was saved.
            e.printStackTrace();
        }
    }

    public static JsonObject loadConfig() {
        // With no file yet, as on a first run, the result is the defaults object itself, the same
        // instance on every such call.
        if (!CONFIG_FILE.exists()) {
            return DEFAULT_CONFIG;
        }
        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            JsonObject config = GSON.fromJson(reader, JsonObject.class);
            // An empty file parses to null
            if (config == null) {
                return DEFAULT_CONFIG;
            }
            // Fallback for missing/new fields
            for (String key : DEFAULT_CONFIG.keySet()) {
                // Only the presence of a key is checked, not its type, so a wrong-typed value is
                // returned as it is, and keys not in the defaults are kept. Example: a file
                // lacking xrayEnabled comes back with xrayEnabled set to false.
                if (!config.has(key)) {
                    config.add(key, DEFAULT_CONFIG.get(key));
                }
            }
            return config;
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            return DEFAULT_CONFIG;
        }
    }

    /**
     * Although it is declared after the methods, it is initialised in textual order with the other
     * statics, after the directory block. It is therefore set before any method can be called from
     * outside.
     */
    private static final JsonObject DEFAULT_CONFIG = getDefaultConfig();

    private static JsonObject getDefaultConfig() {
        JsonObject defaults = new JsonObject();
        defaults.addProperty("fullbright", false);
        defaults.addProperty("dynamicLights", true);
        defaults.addProperty("zooming", false);
        defaults.addProperty("hudEnabled", true);
        defaults.addProperty("sprintToggle", false);
        defaults.addProperty("showCoordinates", true);
        defaults.addProperty("showFps", true);
        defaults.addProperty("freelook", true);
        defaults.addProperty("showCps", true);
        defaults.addProperty("showKeystrokes", true);
        defaults.addProperty("showArmorStatus", true);
        defaults.addProperty("performanceMode", false);
        defaults.addProperty("pvpMode", false);
        defaults.addProperty("xrayEnabled", false);
        defaults.addProperty("shaderPack", "Off");
        defaults.addProperty("zoomMultiplier", 4.0);
        defaults.addProperty("themeColorIndex", 0);
        // A negative position means no saved position. The HUD editor replaces any negative
        // coordinate with a fixed spot near a screen edge.
        defaults.addProperty("keystrokesX", -1);
        defaults.addProperty("keystrokesY", -1);
        defaults.addProperty("armorX", -1);
        defaults.addProperty("armorY", -1);
        defaults.addProperty("topLeftHudX", -1);
        defaults.addProperty("topLeftHudY", -1);
        defaults.addProperty("topRightHudX", -1);
        defaults.addProperty("topRightHudY", -1);
        return defaults;
    }
}
