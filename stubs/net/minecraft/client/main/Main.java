// Stand-in for the game's main class: makes the client, lets the loader call the mods' client
// entrypoints, then plays the player's actions typed one a line on standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.standin.Launcher;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

public class Main {
    private static final Map<String, Integer> KEYS = Map.ofEntries(
        Map.entry("C", GLFW.GLFW_KEY_C), Map.entry("G", GLFW.GLFW_KEY_G), Map.entry("V", GLFW.GLFW_KEY_V),
        Map.entry("H", GLFW.GLFW_KEY_H), Map.entry("X", GLFW.GLFW_KEY_X), Map.entry("W", GLFW.GLFW_KEY_W),
        Map.entry("A", GLFW.GLFW_KEY_A), Map.entry("S", GLFW.GLFW_KEY_S), Map.entry("D", GLFW.GLFW_KEY_D),
        Map.entry("RIGHT_SHIFT", GLFW.GLFW_KEY_RIGHT_SHIFT), Map.entry("LEFT_ALT", GLFW.GLFW_KEY_LEFT_ALT),
        Map.entry("ESCAPE", GLFW.GLFW_KEY_ESCAPE));

    /**
     * The game's main parses launch options and runs the client's render loop; this one ignores
     * its arguments and reads commands from standard input, one a line, until the client stops or
     * input ends.
     */
    public static void main(String[] args) throws IOException {
        class_310 client = new class_310(new File(System.getProperty("user.dir")).getAbsoluteFile());
        Launcher.invokeClientEntrypoints();
        System.out.println("[game] registered: " + PayloadTypeRegistry.playS2C().size() + " payload types, "
            + ClientPlayNetworking.RECEIVERS.size() + " payload receivers, "
            + ClientPlayConnectionEvents.DISCONNECT.listeners().size() + " disconnect handlers, "
            + KeyBindingHelper.MOD_KEYS.size() + " key bindings, "
            + HudRenderCallback.EVENT.listeners().size() + " HUD callbacks, "
            + ClientLifecycleEvents.CLIENT_STOPPING.listeners().size() + " stop handlers, "
            + ClientTickEvents.END_CLIENT_TICK.listeners().size() + " tick handlers");
        client.method_1507(new class_442());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (client.isRunning() && (line = in.readLine()) != null) {
            String[] a = line.trim().split("\\s+");
            if (a[0].isEmpty() || a[0].startsWith("#")) continue;
            try {
                run(client, a, line.trim());
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("[game] can't do '" + line.trim() + "': " + e.getMessage());
            }
        }
        client.stop();
    }

    private static final Set<String> IN_WORLD = Set.of("look", "camera", "hold", "wear", "at", "light");

    private static void run(class_310 client, String[] a, String line) {
        class_746 player = client.field_1724;
        if (player == null && IN_WORLD.contains(a[0])) throw new IllegalArgumentException("not in a world");
        switch (a[0]) {
            case "join" -> client.joinWorld(a[1].equals("single"));
            case "disconnect" -> client.disconnect();
            case "payload" -> receive(client, class_2960.parse(a[1]));
            case "press", "release" -> key(client, key(a[1]), a[0].equals("press"));
            case "mouse" -> client.field_1729.method_1601(client.method_22683().method_4490(),
                new class_11910(a[1].equals("right") ? 1 : 0, 0), a[2].equals("press") ? 1 : 0);
            case "cursor" -> client.field_1729.onCursorPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
            case "click" -> click(client, line.substring(6));
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) client.tick();
            }
            case "frame" -> client.render();
            case "title" -> client.method_1507(new class_442());
            case "pause" -> client.method_1507(new class_433(true));
            case "look" -> {
                if (client.field_1755 == null) player.method_5872(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
            }
            case "camera" -> {
                class_4184 camera = client.updateCamera();
                System.out.println("[camera] yaw " + camera.method_19330() + " pitch " + camera.method_19329()
                    + ", player yaw " + player.method_36454() + " pitch " + player.method_36455()
                    + ", perspective " + client.field_1690.method_31044());
            }
            case "hold" -> player.setStackInHand(a[1].equals("main"), stack(a, 2));
            case "wear" -> player.equip(class_1304.byName(a[1]), stack(a, 2));
            case "at" -> {
                player.setPosition(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                if (a.length > 5) {
                    player.method_36456(Float.parseFloat(a[4]));
                    player.method_36457(Float.parseFloat(a[5]));
                }
            }
            case "block" -> {
                class_2680 state = class_2246.byName(a[1]).method_9564();
                System.out.println("[block] " + a[1] + ": render " + state.method_26217() + ", luminance " + state.method_26213()
                    + ", opaque full cube " + state.method_26216() + ", side drawn "
                    + class_2248.method_9607(state, class_2246.field_10340.method_9564(), class_2350.field_11043));
            }
            case "light" -> {
                class_2338 pos = new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                System.out.println("[light] block " + client.field_1687.method_8314(class_1944.field_9282, pos)
                    + " sky " + client.field_1687.method_8314(class_1944.field_9284, pos));
            }
            case "gamma" -> {
                client.field_1773.method_22974().method_3313(1.0f);
                System.out.println("[gamma] " + client.field_1773.method_22974().usedGamma());
            }
            case "fov" -> System.out.println("[fov] " + client.field_1773.method_3196(client.field_1773.method_19418(), 1.0f, true));
            case "options" -> client.field_1690.print();
            case "resize" -> {
                client.method_22683().resize(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                if (client.field_1755 != null) client.field_1755.method_25423(client, Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            }
            case "quit" -> client.method_1592();
            default -> throw new IllegalArgumentException("unknown command");
        }
    }

    private static int key(String name) {
        Integer code = KEYS.get(name);
        if (code == null) throw new IllegalArgumentException("unknown key " + name);
        return code;
    }

    /** A key goes to the open screen; in game it drives the key bindings, and Escape pauses. */
    private static void key(class_310 client, int code, boolean press) {
        if (!press) {
            class_304.setKeyPressed(class_3675.class_307.field_1668, code, false);
        } else if (client.field_1755 != null) {
            client.field_1755.method_25404(code);
        } else if (code == GLFW.GLFW_KEY_ESCAPE) {
            client.method_1507(new class_433(true));
        } else {
            class_304.setKeyPressed(class_3675.class_307.field_1668, code, true);
        }
    }

    /** Moves the cursor onto the button whose label starts with the given text and clicks it. */
    private static void click(class_310 client, String label) {
        if (client.field_1755 == null) throw new IllegalArgumentException("no screen open");
        for (class_4185 button : client.field_1755.buttons()) {
            if (button.method_25369().method_10851().replaceAll("§.", "").startsWith(label)) {
                long window = client.method_22683().method_4490();
                client.field_1729.onCursorPos(button.method_46426() + button.method_25368() / 2.0, button.method_46427() + button.method_25364() / 2.0);
                client.field_1729.method_1601(window, new class_11910(0, 0), 1);
                client.field_1729.method_1601(window, new class_11910(0, 0), 0);
                return;
            }
        }
        throw new IllegalArgumentException("no button " + label);
    }

    private static class_1799 stack(String[] a, int i) {
        int maxDamage = a.length > i + 1 ? Integer.parseInt(a[i + 1]) : 0;
        int damage = a.length > i + 2 ? Integer.parseInt(a[i + 2]) : 0;
        return new class_1799(class_1802.byName(a[i], maxDamage), damage);
    }

    private static void receive(class_310 client, class_2960 id) {
        class_9139<? super class_2540, ? extends class_8710> codec = PayloadTypeRegistry.playS2C().get(id);
        if (client.field_1687 == null) throw new IllegalArgumentException("not connected");
        if (codec == null) throw new IllegalArgumentException("unknown payload " + id);
        ClientPlayNetworking.receive(codec.decode(new class_2540(new byte[0])), client);
    }
}
