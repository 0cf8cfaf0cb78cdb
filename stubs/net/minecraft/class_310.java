// Stand-in for the game's MinecraftClient (intermediary class_310): the client object, its world
// and player, screens, ticks and frames.
package net.minecraft;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 implements Executor {
    private static class_310 instance;

    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_761 field_1769 = new class_761();
    public final File field_1697;
    public final class_757 field_1773;
    public final class_312 field_1729;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    private final class_1041 window = new class_1041();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Queue<Long> frameTimes = new ArrayDeque<>();
    private class_634 connection;
    private boolean singleplayer;
    private boolean running = true;

    public class_310(File runDirectory) {
        instance = this;
        this.field_1697 = runDirectory;
        this.field_1773 = new class_757(this);
        this.field_1729 = new class_312(this);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public boolean method_1496() {
        return singleplayer;
    }

    public boolean isRunning() {
        return running;
    }

    /** Queues a task for the client thread; queued tasks run at the start of the next tick. */
    @Override
    public void execute(Runnable task) {
        // The task is always queued, even on the client thread, whereas the game runs it at once
        // when called from its own thread.
        tasks.add(task);
    }

    public void method_1507(class_437 screen) {
        // With no world there is always a screen: the title screen.
        if (screen == null && field_1687 == null) screen = new class_442();
        // The previous screen gets no removed() call here, unlike the game's setScreen.
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
        System.out.println("[screen] " + (screen == null ? "none" : screen.method_25440().method_10851()));
    }

    public void joinWorld(boolean singleplayer) {
        this.singleplayer = singleplayer;
        connection = new class_634();
        field_1687 = new class_638();
        field_1724 = new class_746();
        field_1724.setPosition(0.5, 64, 0.5);
        System.out.println("[world] joined " + (singleplayer ? "single player" : "server"));
        method_1507(null);
    }

    public void disconnect() {
        if (connection == null) return;
        for (ClientPlayConnectionEvents.Disconnect listener : ClientPlayConnectionEvents.DISCONNECT.listeners()) {
            listener.onPlayDisconnect(connection, this);
        }
        connection = null;
        field_1687 = null;
        field_1724 = null;
        singleplayer = false;
        System.out.println("[world] disconnected");
        method_1507(null);
    }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        if (field_1724 != null) field_1724.tick(field_1690);
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(this);
        }
    }

    /** Draws one frame: the lightmap and camera are updated, then the HUD, then the open screen. */
    public void render() {
        long now = System.currentTimeMillis();
        frameTimes.add(now);
        while (frameTimes.peek() < now - 1000) frameTimes.poll();
        System.out.println("[frame]");
        class_332 context = new class_332();
        field_1773.method_22974().method_3313(1.0f);
        if (field_1687 != null && field_1724 != null) {
            updateCamera();
            for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners()) {
                callback.onHudRender(context, new class_9779());
            }
        }
        if (field_1755 != null) {
            field_1755.method_25394(context, (int) field_1729.x(), (int) field_1729.y(), 1.0f);
        }
    }

    public class_4184 updateCamera() {
        class_4184 camera = field_1773.method_19418();
        class_5498 perspective = field_1690.method_31044();
        camera.method_19321(field_1687, field_1724, perspective != class_5498.field_26664, perspective == class_5498.field_26666, 1.0f);
        return camera;
    }

    /** Frames drawn in the last second. */
    public int method_47599() {
        // A sliding one-second window, so the count changes every frame; the game updates its FPS
        // figure once per second.
        return frameTimes.size();
    }

    public void method_1592() {
        running = false;
    }

    public void stop() {
        for (ClientLifecycleEvents.ClientStopping listener : ClientLifecycleEvents.CLIENT_STOPPING.listeners()) {
            listener.onClientStopping(this);
        }
        System.out.println("[game] stopped");
    }
}
