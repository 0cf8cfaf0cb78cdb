/*
 * Finer rules behind the features: setting defaults, zoom and theme steps, the single-player or
 * opt-in gate, mode restore, light falloff, facing names and the CPS window. All but the last run
 * the game through GameRun; the CPS test calls CpsTracker directly in this JVM with a real sleep.
 */
package com.torvirio.laniclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static com.torvirio.laniclient.GameRun.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvirio.laniclient.client.CpsTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** The rules the jobs rest on, each group through the start command unless it needs a clock. */
class RulesTest {
    /** The first group of each match, in order. */
    private static List<String> all(String out, String regex) {
        List<String> found = new ArrayList<>();
        Matcher m = Pattern.compile(regex).matcher(out);
        while (m.find()) found.add(m.group(1));
        return found;
    }

    @Test
    void settingsFileMissingEmptyOrBrokenGivesDefaults() throws Exception {
        // null writes no file at all; every case must still show the default HUD and write the
        // defaults back out.
        for (String content : new String[] {null, "", "not json"}) {
            GameRun run = new GameRun();
            if (content != null) run.writeConfig(content);
            has(run.play("join single", "frame"), "text \"§7FPS: §f");
            has(run.savedConfig(), "\"fullbright\": false", "\"dynamicLights\": true", "\"zoomMultiplier\": 4.0",
                "\"shaderPack\": \"Off\"", "\"keystrokesX\": -1", "\"topRightHudY\": -1");
        }
    }

    @Test
    void zoomLevelCyclesThroughStepsFromOffStepValue() throws Exception {
        GameRun run = new GameRun();
        run.writeConfig("{\"zoomMultiplier\": 3.0}");
        String out = run.play("join single", "press RIGHT_SHIFT", "tick", "click Zoom", "frame", "click Zoom",
            "frame", "click Zoom", "frame", "click Zoom", "frame");
        // A stored 3.0, which is not a step, becomes 6 on the first click, then 8, then wraps to 2
        // and 4.
        assertEquals(List.of("6", "8", "2", "4"), all(out, "Zoom Level: §e(\\d)x"));
    }

    @Test
    void themeColourWrapsAfterTheLast() throws Exception {
        String[] clicks = new String[9];
        // Two commands share one element; play joins with newlines, so the game still gets them
        // one to a line.
        clicks[0] = "join single\npress RIGHT_SHIFT";
        clicks[1] = "tick";
        // Seven clicks from index 0 pass the last colour and wrap round to Cyan.
        for (int i = 2; i < 9; i++) clicks[i] = "click Theme Color";
        String out = new GameRun().play(String.join("\n", clicks), "frame");
        String frame = out.substring(out.lastIndexOf("[frame]"));
        has(frame, "text \"Theme Color: §bCyan\"");
    }

    @Test
    void xrayAndFreelookNeedSinglePlayerOrOptIn() throws Exception {
        String out = new GameRun().play("join single", "press X", "tick", "release X", "disconnect",
            "join server", "block stone", "press LEFT_ALT", "tick", "camera", "release LEFT_ALT", "tick",
            "payload laniclient:opt_in", "tick", "block stone", "press LEFT_ALT", "tick", "camera");
        // The x-ray flag stays on across the disconnect, but only takes effect once allowed again.
        has(out, "[block] stone: render model", "perspective first_person\n",
            "[block] stone: render invisible", "perspective third_person_back\n");
        // The checks made while x-ray is not allowed come first, so render model must print before
        // render invisible.
        assertTrue(out.indexOf("render model") < out.indexOf("render invisible"), out);
    }

    @Test
    void modesCaptureOnceAndRestoreOnceEachTime() throws Exception {
        String out = new GameRun().play("join single", "press RIGHT_SHIFT", "tick", "click PvP", "click PvP",
            "click PvP", "click PvP", "press ESCAPE", "pause", "click Lani Settings", "click Performance", "tick 3",
            "click Performance", "click Performance", "tick 3", "click Performance", "tick", "options");
        String options = out.substring(out.indexOf("[options] gamma"));
        // Four PvP clicks and two Performance rounds leave the options at their starting values,
        // so a second capture never stores a lowered state as the one to restore.
        has(options, "distortionEffectScale: 1.0", "fovEffectScale: 1.0", "autoJump: true", "viewDistance: 12",
            "ao: true", "chunkFade: 0.75", "maxAnisotropy: 2");
    }

    @Test
    void dynamicLightFallsOffWithDistanceAndOnlyLifts() throws Exception {
        String out = new GameRun().play("join single", "at 0.5 30 0.5", "hold main lantern", "hold off torch",
            "tick", "light 0 30 0", "light 3 30 4", "light 20 30 0", "at 0.5 70 0.5", "gamma",
            "press RIGHT_SHIFT", "tick", "click Dynamic Lights", "light 0 70 0");
        // The lantern gives 15 at its own block, 10 at 3,30,4, five blocks off, and 0 at 20, and
        // the torch in the other hand adds nothing to those values; with sky light 15 gamma stays
        // 0.5, and with Dynamic Lights off block light is 0.
        has(out, "[light] block 15 sky 0\n[light] block 10 sky 0\n[light] block 0 sky 0\n", "[gamma] 0.5\n",
            "[light] block 0 sky 15\n");
    }

    @Test
    void facingNamesEachQuarter() throws Exception {
        String out = new GameRun().play("join single", "at 0 64 0 0 0", "frame", "at 0 64 0 -90 0", "frame",
            "at 0 64 0 180 0", "frame", "at 0 64 0 45 0", "frame", "at 0 64 0 -45 0", "frame");
        // Yaw 0 reads South, -90 East and 180 North; the boundary yaws 45 and -45 fall to West and
        // South.
        assertEquals(List.of("South (+Z)", "East (+X)", "North (-Z)", "West (-X)", "South (+Z)"),
            all(out, "Facing: §f([^\"]*)"));
    }

    @Test
    void cpsForgetsPressesAfterOneSecond() throws Exception {
        CpsTracker.registerLeftClick();
        CpsTracker.registerRightClick();
        CpsTracker.registerRightClick();
        assertEquals(1, CpsTracker.getLeftCps());
        assertEquals(2, CpsTracker.getRightCps());
        // After 1050 ms the earlier presses are past the one-second window, so only the new right
        // press counts.
        Thread.sleep(1050);
        CpsTracker.registerRightClick();
        assertEquals(0, CpsTracker.getLeftCps());
        assertEquals(1, CpsTracker.getRightCps());
    }
}
