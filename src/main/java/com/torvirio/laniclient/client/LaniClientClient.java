package com.torvirio.laniclient.client;

import com.torvirio.laniclient.LaniClient;
import com.torvirio.laniclient.gui.LaniClickGuiScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

/**
 * Loads config, listens for the server opt-in payload, registers key bindings and HUD drawing, and
 * runs the per-tick key handling.
 */
public class LaniClientClient implements ClientModInitializer {
	private static final class_304.class_11900 CATEGORY =
		class_304.class_11900.method_74698(class_2960.method_60655(LaniClient.MOD_ID, "general"));

	private static class_304 zoomKey;
	private static class_304 fullbrightKey;
	private static class_304 sprintToggleKey;
	private static class_304 hudToggleKey;
	private static class_304 clickGuiKey;
	private static class_304 freelookKey;
	private static class_304 xrayKey;

	private boolean wasFullbrightPressed = false;
	private boolean wasSprintTogglePressed = false;
	private boolean wasHudTogglePressed = false;
	private boolean wasClickGuiPressed = false;
	private boolean wasCinematicCamera = false;
	private boolean wasZoomPressed = false;
	private boolean wasFreelookPressed = false;
	private boolean wasXrayPressed = false;

	@Override
	public void onInitializeClient() {
		// Loaded first so everything registered below already sees the saved settings.
		LaniClient.loadConfig();
		PayloadTypeRegistry.playS2C().register(LaniClient.OptInPayload.ID, LaniClient.OptInPayload.CODEC);
		ClientPlayNetworking.registerGlobalReceiver(LaniClient.OptInPayload.ID, (payload, context) -> {
			// The flag is set through execute so it changes on the client thread, in step with the
			// tick handler.
			class_310.method_1551().execute(() -> {
				LaniClient.setServerOptIn(true);
			});
		});

		// Opt-in applies only to one connection and is cleared on disconnect, so the next server
		// starts without it.
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
			if (LaniClient.hasServerOptIn()) {
				LaniClient.setServerOptIn(false);
			}
		});

		zoomKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.laniclient.zoom",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_C,
			CATEGORY
		));

		fullbrightKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.laniclient.fullbright",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_G,
			CATEGORY
		));

		sprintToggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.laniclient.sprint_toggle",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_V,
			CATEGORY
		));

		hudToggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.laniclient.hud_toggle",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_H,
			CATEGORY
		));

		clickGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.laniclient.click_gui",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_RIGHT_SHIFT,
			CATEGORY
		));

		freelookKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.laniclient.freelook",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_LEFT_ALT,
			CATEGORY
		));

		xrayKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.laniclient.xray",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_X,
			CATEGORY
		));

		HudRenderCallback.EVENT.register((drawContext, tickCounter) -> LaniHudRenderer.render(drawContext));

		// Settings are written once, when the client stops.
		ClientLifecycleEvents.CLIENT_STOPPING.register(client -> LaniClient.saveConfig());

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// These run before the player check, so they are applied even with no player present.
			LaniClient.applyPerformanceMode(client);
			LaniClient.applyPvpMode(client);
			LaniClient.applyShaderPack(client);

			if (client.field_1724 == null) return;

			boolean isZooming = zoomKey.method_1434();
			// Zoom is held, not toggled. On press the current field_1914 value is remembered and
			// forced to true; on release it is put back. It is only written on the press edge, so
			// release restores the value from before this press.
			if (isZooming != wasZoomPressed) {
				if (isZooming) {
					wasCinematicCamera = client.field_1690.field_1914;
					client.field_1690.field_1914 = true;
				} else {
					client.field_1690.field_1914 = wasCinematicCamera;
				}
				wasZoomPressed = isZooming;
			}
			LaniClient.setZooming(isZooming);

			boolean isFullbrightPressed = fullbrightKey.method_1434();
			// Each toggle fires only on the tick the key goes down, so holding a key flips the
			// setting once.
			if (isFullbrightPressed && !wasFullbrightPressed) {
				LaniClient.toggleFullbright();
				String status = LaniClient.isFullbrightEnabled() ? "§aON" : "§cOFF";
				client.field_1724.method_7353(class_2561.method_43470("§b[Lani] §7Fullbright: " + status), true);
			}
			wasFullbrightPressed = isFullbrightPressed;

			boolean isXrayPressed = xrayKey.method_1434();
			if (isXrayPressed && !wasXrayPressed) {
				LaniClient.toggleXray();
				String status = LaniClient.isXrayEnabled() ? "§aON" : "§cOFF";
				client.field_1724.method_7353(class_2561.method_43470("§b[Lani] §7Xray: " + status), true);
			}
			wasXrayPressed = isXrayPressed;

			boolean isSprintTogglePressed = sprintToggleKey.method_1434();
			if (isSprintTogglePressed && !wasSprintTogglePressed) {
				LaniClient.toggleSprintToggle();
				String status = LaniClient.isSprintToggleEnabled() ? "§aON" : "§cOFF";
				client.field_1724.method_7353(class_2561.method_43470("§b[Lani] §7Sprint Toggle: " + status), true);
			}
			wasSprintTogglePressed = isSprintTogglePressed;

			// Applied again on every tick while the toggle is on and method_20622 holds.
			if (LaniClient.isSprintToggleEnabled() && client.field_1724.field_3913.method_20622()) {
				client.field_1724.method_5728(true);
			}

			boolean isHudTogglePressed = hudToggleKey.method_1434();
			if (isHudTogglePressed && !wasHudTogglePressed) {
				LaniClient.toggleHud();
			}
			wasHudTogglePressed = isHudTogglePressed;

			boolean isClickGuiPressed = clickGuiKey.method_1434();
			if (isClickGuiPressed && !wasClickGuiPressed) {
				client.method_1507(new LaniClickGuiScreen());
			}
			wasClickGuiPressed = isClickGuiPressed;

			// Turning the option off while the key is held counts as a release and deactivates
			// freelook.
			boolean isFreelookPressed = freelookKey.method_1434() && LaniClient.isFreelookEnabled();
			if (isFreelookPressed && !wasFreelookPressed) {
				FreelookManager.activate(client);
			} else if (!isFreelookPressed && wasFreelookPressed) {
				FreelookManager.deactivate(client);
			}
			wasFreelookPressed = isFreelookPressed;

			// Runs last, after every key has been handled this tick.
			DynamicLightManager.tick(client);
		});
	}
}
