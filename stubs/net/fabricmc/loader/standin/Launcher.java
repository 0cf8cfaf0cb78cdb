// Stand-in for the Fabric loader's client launch: finds the mods, applies their mixins, starts the game.
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;

public final class Launcher {
    private static final List<String> CLIENT_ENTRYPOINTS = new ArrayList<>();
    static TransformingClassLoader loader;

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        // ── Mods ──
        ClassLoader app = Launcher.class.getClassLoader();
        List<String> configs = new ArrayList<>();
        for (URL url : Collections.list(app.getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            System.out.println("[loader] found mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
            if (mod.has("mixins")) {
                // Only plain string entries are read; Fabric Loader also accepts objects naming a
                // config and an environment, which getAsString rejects here.
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    configs.add(config.getAsString());
                }
            }
            // Only client entrypoints are collected, as strings; Fabric Loader also runs main
            // entrypoints and accepts entries as objects with an adapter and value.
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has("client")) {
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                    CLIENT_ENTRYPOINTS.add(entrypoint.getAsString());
                }
            }
        }

        // ── Mixin ──
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Without strict targets a missing target class is only a warning.
        MixinEnvironment.getDefaultEnvironment().setOption(MixinEnvironment.Option.DEBUG_TARGETS, true);
        for (String config : configs) {
            Mixins.addConfiguration(config);
        }
        StandInMixinService.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        loader = new TransformingClassLoader(app, StandInMixinService.createTransformer());

        // The first class transformed makes Mixin select its configs (dropping them from this set) and learn their targets.
        List<Config> selected = new ArrayList<>(Mixins.getConfigs());
        Class<?> main = Class.forName("net.minecraft.client.main.Main", false, loader);
        // Loading every target now makes a missing class or method fail the start, not some later frame.
        for (Config config : selected) {
            for (String target : config.getConfig().getTargets()) {
                Class.forName(target, true, loader);
            }
            Set<String> mixins = new HashSet<>();
            Set<String> classes = new HashSet<>();
            for (String[] applied : StandInMixinService.APPLIED) {
                // Mixin names an applied mixin "config:Mixin from mod id".
                if (applied[1].startsWith(config.getName() + ":")) {
                    classes.add(applied[0]);
                    mixins.add(applied[1]);
                }
            }
            System.out.println("[loader] " + config.getName() + ": " + mixins.size() + " mixins applied to "
                    + classes.size() + " classes");
        }

        // ── Game ──
        Thread.currentThread().setContextClassLoader(loader);
        try {
            main.getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    /** Called by the game once its client object exists. */
    public static void invokeClientEntrypoints() {
        try {
            for (String name : CLIENT_ENTRYPOINTS) {
                // The initializer interface lives in the transforming loader, so it is reached by name.
                Class<?> type = Class.forName(name, true, loader);
                // Each class is built through its public no-argument constructor; Fabric Loader
                // can also name a static field or method as the entrypoint.
                type.getMethod("onInitializeClient").invoke(type.getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    // Reflection wraps what the callee threw; pass the original on.
    private static RuntimeException rethrow(ReflectiveOperationException e) {
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        if (cause instanceof RuntimeException runtime) {
            throw runtime;
        }
        if (cause instanceof Error error) {
            throw error;
        }
        throw new RuntimeException(cause);
    }
}
