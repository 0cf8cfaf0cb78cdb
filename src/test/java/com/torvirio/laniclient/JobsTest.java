package com.torvirio.laniclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static com.torvirio.laniclient.GameRun.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** One test a job, each played from the start command as a player would. */
class JobsTest {
    private static void lacks(String out, String... lines) {
        for (String line : lines) assertFalse(out.contains(line), "unexpected: " + line + "\n" + out);
    }

    private static String after(String out, String marker) {
        // A missing marker makes lastIndexOf return -1 and substring throw, so the test fails
        // there.
        return out.substring(out.lastIndexOf(marker));
    }

    @Test
    void startAppliesMixinsAndRegistersEverything() throws Exception {
        // The mixin line is matched as a prefix, so the class count that follows it may change;
        // the registration totals must match exactly.
        has(new GameRun().play(),
            "[loader] found mod laniclient 1.0.0",
            "[loader] laniclient.mixins.json: 10 mixins applied",
            "[game] registered: 1 payload types, 1 payload receivers, 1 disconnect handlers, 7 key bindings, "
                + "1 HUD callbacks, 1 stop handlers, 1 tick handlers");
    }

    @Test
    void settingsLoadWithDefaultsAndSaveOnStop() throws Exception {
        GameRun run = new GameRun();
        run.writeConfig("{\"showFps\": false, \"zoomMultiplier\": 6.0}");
        // fullbright ends up true because G toggled it from its default of false, while the two
        // written keys survive loading and saving.
        String out = run.play("join single", "frame", "press G", "tick");
        lacks(out, "FPS:");
        has(out, "Lani Client §7v1.0.0");
        has(run.savedConfig(), "\"showFps\": false", "\"zoomMultiplier\": 6.0", "\"fullbright\": true",
            "\"themeColorIndex\": 0");
        // A change in a screen is written at once, before any stop.
        run.playAndKillAt("[frame]", "click Lani Settings", "click Coordinates", "frame");
        // Finding fullbright still true shows the second run loaded the first run's file before
        // rewriting it.
        has(run.savedConfig(), "\"showCoordinates\": false", "\"fullbright\": true");
    }

    @Test
    void hudShowsItsLinesAtSavedPlacesAndHTogglesIt() throws Exception {
        GameRun run = new GameRun();
        run.writeConfig("{\"topLeftHudX\": 100, \"topLeftHudY\": 50}");
        String out = run.play("join single", "at 10 70 -5 180 0", "press G", "tick", "release G", "frame",
            "press H", "tick", "frame");
        // HUD lines step down 11 pixels from the saved origin 100,50, giving 61, 72, 83 and 94;
        // yaw 180 reads North.
        has(out, "text \"§bLani Client §7v1.0.0\" at 100,50", "text \"§7FPS: §f", "at 100,61",
            "text \"§7XYZ: §f10.0 §7/ §f70.0 §7/ §f-5.0\" at 100,72", "text \"§7Facing: §fNorth (-Z)\" at 100,83",
            "text \"§7CPS: §b0 §7| §b0\" at 100,94", "text \"§aFullbright\" at 788,4");
        // The last frame after H draws no text at all.
        lacks(after(out, "[frame]"), "text ");
    }

    @Test
    void cpsCountsPressesOfEachButton() throws Exception {
        // Two left presses and one right press give 2 | 1.
        has(new GameRun().play("join single", "mouse left press", "mouse left release", "mouse left press",
            "mouse left release", "mouse right press", "frame"), "text \"§7CPS: §b2 §7| §b1\"");
    }

    @Test
    void zoomDividesFovAndHoldsCinematicCamera() throws Exception {
        String out = new GameRun().play("join single", "fov", "press C", "tick", "fov", "options", "frame",
            "release C", "tick", "fov", "options", "press RIGHT_SHIFT", "tick", "click Zoom Level", "press ESCAPE",
            "press C", "tick", "fov");
        // The default zoom 4 divides FOV 70 into 17.5; Zoom Level then steps to 6, so the last
        // zoom gives 70/6 = 11.666667. Cinematic camera is on only while C is held.
        has(out, "[fov] 70.0\n[fov] 17.5\n", "[options] cinematicCamera: true", "text \"§eZoom\"",
            "[fov] 70.0\n[options] gamma", "[options] cinematicCamera: false", "[fov] 11.666667");
    }

    @Test
    void fullbrightToggleSetsGammaTo16() throws Exception {
        has(new GameRun().play("join single", "gamma", "press G", "tick", "gamma"),
            "[gamma] 0.5", "[action bar] §b[Lani] §7Fullbright: §aON", "[gamma] 16.0");
    }

    @Test
    void xrayHidesAllButRevealedBlocksInSinglePlayer() throws Exception {
        String out = new GameRun().play("join single", "block stone", "press X", "tick", "block stone",
            "block diamond_ore");
        // After X, stone stops rendering and loses its opaque cube, while diamond_ore stays a
        // model, glows at 15 and always draws its sides; the toggle rebuilds every chunk.
        has(out, "[block] stone: render model, luminance 0, opaque full cube true, side drawn false",
            "[action bar] §b[Lani] §7Xray: §aON", "[render] all chunks rebuilt",
            "[block] stone: render invisible, luminance 0, opaque full cube false, side drawn false",
            "[block] diamond_ore: render model, luminance 15, opaque full cube false, side drawn true");
    }

    @Test
    void serverOptInAllowsXrayUntilDisconnect() throws Exception {
        String out = new GameRun().play("join server", "press X", "tick", "release X", "tick",
            "payload laniclient:opt_in", "tick", "press X", "tick", "release X", "tick", "block stone",
            "disconnect", "join server", "press X", "tick");
        String notice = "[chat] §c[Lani] §fXray is disabled on this server by default. (No Opt-In)";
        // X only posts the notice until opt_in arrives; after the disconnect and rejoin the notice
        // comes back, so the opt-in ended with the connection.
        has(out, notice, "[action bar] §b[Lani] §7Xray: §aON", "[block] stone: render invisible");
        has(after(out, "[world] disconnected"), notice);
    }

    @Test
    void toggleSprintKeepsPlayerSprintingWhileMovingForward() throws Exception {
        String out = new GameRun().play("join single", "press W", "tick", "press V", "tick", "release V", "tick");
        // With W held, sprint stays on after V is released.
        has(out, "[action bar] §b[Lani] §7Sprint Toggle: §aON", "[player] sprinting: true");
    }

    @Test
    void freelookTurnsOnlyTheCameraAndRestores() throws Exception {
        // The camera turns the way mouse look turns the player; a rotation the player gets meanwhile
        // survives the camera update.
        String out = new GameRun().play("join single", "press LEFT_ALT", "tick", "look 100 -100", "camera",
            "at 0.5 30 0.5 90 10", "camera", "release LEFT_ALT", "tick", "camera");
        // A look of 100 turns the camera 15 degrees each way while the player's angles stay put;
        // perspective is third person back while Alt is held and first person after.
        has(out, "[camera] yaw 15.000001 pitch -15.000001, player yaw 0.0 pitch 0.0, perspective third_person_back",
            "[camera] yaw 15.000001 pitch -15.000001, player yaw 90.0 pitch 10.0",
            "[camera] yaw 0.0 pitch 0.0, player yaw 0.0 pitch 0.0, perspective first_person");
    }

    @Test
    void dynamicLightsRaiseBlockLightAndGammaInTheDark() throws Exception {
        String out = new GameRun().play("join single", "at 0.5 30 0.5", "hold main torch", "tick",
            "light 2 30 0", "gamma", "at 3.5 30 0.5", "tick");
        // A held torch gives block light 12 two blocks away, and gamma rises from 0.5 to 0.75;
        // moving 3 blocks in x rebuilds the old box from -14 and then the new one from -11.
        has(out, "[render] blocks -14 16 -14 to 14 44 14 rebuilt", "[light] block 12 sky 0", "[gamma] 0.75",
            "[render] blocks -14 16 -14 to 14 44 14 rebuilt\n[render] blocks -11 16 -14 to 17 44 14 rebuilt");
    }

    @Test
    void overlaysShowDurabilityAndHeldKeys() throws Exception {
        String out = new GameRun().play("join single", "hold main diamond_sword 1561 0",
            "wear head diamond_helmet 363 300", "wear chest iron_chestplate 240 150", "press W", "tick", "frame");
        // Remaining durability is maximum minus damage, 363-300 = 63 and 240-150 = 90; full shows
        // cyan, 90/240 yellow and 63/363 red. Rows step up 18 pixels from 420, and held W is cyan
        // where A is white.
        has(out, "item diamond_sword at 4,420", "text \"1561/1561\" at 24,424 color ff00ffff",
            "item diamond_helmet at 4,402", "text \"63/363\" at 24,406 color ffff0000",
            "text \"90/240\" at 24,388 color ffffff00", "text \"W\" at 815,418 color ff00ffff",
            "text \"A\" at 793,440 color ffffffff");
    }

    @Test
    void clickGuiButtonsToggleAndRelabel() throws Exception {
        String out = new GameRun().play("join single", "press RIGHT_SHIFT", "tick", "click Fullbright",
            "click Zoom Level", "click Theme Color", "frame");
        // From the defaults, one click each gives Fullbright ON, Zoom 6x and theme Red.
        has(out, "[screen] Lani Client Click GUI", "text \"Fullbright: §aON\"", "text \"Zoom Level: §e6x\"",
            "text \"Theme Color: §cRed\"");
    }

    @Test
    void mainMenuReplacesTitleScreenAndItsButtonsWork() throws Exception {
        GameRun run = new GameRun();
        String out = run.play("frame", "click Singleplayer", "click Done", "click Multiplayer", "press ESCAPE",
            "click Lani Settings", "click Back", "click Options", "click Done", "click Quit Game");
        lacks(out, "[screen] Title Screen");
        has(after(out, "[game] registered"), "[screen] Lani Client Main Menu\n[frame]\n");
        // Back, Done and Escape in each screen return to the mod's menu; the config exists
        // afterwards because Quit Game stops the game, which saves it.
        has(out, "[screen] Select World\n[screen] Lani Client Main Menu\n[screen] Play Multiplayer\n"
            + "[screen] Lani Client Main Menu\n[screen] Lani Client Settings\n[screen] Lani Client Main Menu\n"
            + "[screen] Options\n[screen] Lani Client Main Menu\n[game] stopped");
        assertTrue(Files.exists(run.config()));
    }

    @Test
    void pauseMenuGainsLaniSettingsButton() throws Exception {
        String out = new GameRun().play("join single", "press ESCAPE", "frame", "click Lani Settings",
            "press ESCAPE");
        // Escape in the settings screen returns to the Game Menu, not to play.
        has(out, "[screen] Game Menu", "text \"Lani Settings\" at 21,456",
            "[screen] Lani Client Settings\n[screen] Game Menu");
    }

    @Test
    void settingsScreenTogglesSavesAndOpensEditor() throws Exception {
        GameRun run = new GameRun();
        String out = run.play("join single", "pause", "click Lani Settings", "click Fullbright", "click FPS Counter",
            "click Zoom Level", "frame", "click Edit HUD Positions", "click Back", "click Back");
        // '[H] Toggle HUD' ends the hint line drawn at 241,468; the two Backs climb from editor to
        // settings to the Game Menu.
        has(out, "text \"Fullbright: §aON\"", "text \"FPS Counter: §cOFF\"", "text \"Zoom Level: §e6x\"",
            "[H] Toggle HUD\" at 241,468",
            "[screen] HUD Position Editor\n[screen] Lani Client Settings\n[screen] Game Menu");
        has(run.savedConfig(), "\"fullbright\": true", "\"showFps\": false", "\"zoomMultiplier\": 6.0");
    }

    @Test
    void performanceModeLowersOptionsAndRestoresThem() throws Exception {
        String out = new GameRun().play("join single", "pause", "click Lani Settings", "click Performance",
            "tick 3", "options", "click Performance", "tick", "options");
        // With two options dumps, this slice runs from the first marker up to the last, so it
        // holds only the first dump.
        String on = out.substring(out.indexOf("[options] gamma"), out.lastIndexOf("[options] gamma"));
        has(on, "viewDistance: 6", "simulationDistance: 6", "entityShadows: false", "graphicsMode: fast",
            "cloudRenderMode: off", "chunkBuilderMode: player_affected", "textureFiltering: fast", "maxFps: 120");
        // The last dump shows the values from before Performance was turned on.
        has(after(out, "[options] gamma"), "viewDistance: 12",
            "simulationDistance: 12", "entityShadows: true", "graphicsMode: fancy", "cloudRange: 128",
            "chunkBuilderMode: none", "mipmapLevels: 4", "textureFiltering: fancy");
    }

    @Test
    void pvpModeZeroesEffectsAndRestoresThem() throws Exception {
        GameRun run = new GameRun();
        run.writeConfig("{\"pvpMode\": true}");
        String out = run.play("join single", "tick", "options", "press RIGHT_SHIFT", "tick", "click PvP Mode", "tick",
            "options");
        // The first dump follows the first tick, so the mode saved as on in the file was already
        // applied.
        String on = out.substring(out.indexOf("[options]"), out.lastIndexOf("[options] gamma"));
        has(on, "distortionEffectScale: 0.0", "fovEffectScale: 0.0", "autoJump: false");
        has(after(out, "[options] gamma"), "distortionEffectScale: 1.0", "fovEffectScale: 1.0", "autoJump: true");
    }

    @Test
    void shaderButtonCyclesPacksThroughIris() throws Exception {
        GameRun run = new GameRun();
        Files.createDirectories(run.dir.resolve("shaderpacks/Beta"));
        Files.createFile(run.dir.resolve("shaderpacks/alpha.ZIP"));
        Files.createFile(run.dir.resolve("shaderpacks/notes.txt"));
        Files.createFile(run.dir.resolve("shaderpacks/gamma.zip"));
        // Zips, with any case of extension, and folders count as packs and are cycled in name
        // order ignoring case: alpha, Beta, gamma; notes.txt is skipped.
        String out = run.play("click Lani Settings", "click Shader", "click Shader", "click Shader", "frame");
        has(out, "[iris] shader pack alpha on\n[iris] shader pack Beta on\n[iris] shader pack gamma on\n",
            "text \"Shader Pack: §bgamma\"");
        lacks(out, "notes");
        has(run.savedConfig(), "\"shaderPack\": \"gamma\"");
        // The saved pack is activated again at the next start, and the next click turns shaders off.
        has(run.play("tick", "click Lani Settings", "click Shader"),
            "[iris] shader pack gamma on\n[screen] Lani Client Settings\n[iris] shaders off");
    }

    @Test
    void hudEditorDragsAndSavesOnRelease() throws Exception {
        GameRun run = new GameRun();
        String out = run.play("join single", "pause", "click Lani Settings", "click Edit HUD Positions",
            "cursor 800 440", "mouse left press", "cursor 500 300", "mouse left release",
            "cursor 10 10", "mouse left press", "cursor 30 40", "mouse left release", "click Save", "frame");
        // The saved corners 486,272 and 24,34 are the starting places 786,412 and 4,4 moved by the
        // cursor's travel of -300,-140 and 20,30; each highlight fill starts 2 pixels above and
        // left of its corner.
        has(out, "fill 484,270 to 552,338 color 44ffffff", "fill 22,32 to 144,94 color 44ffffff");
        has(run.savedConfig(), "\"keystrokesX\": 486", "\"keystrokesY\": 272", "\"topLeftHudX\": 24",
            "\"topLeftHudY\": 34");
    }
}
