package com.torvirio.laniclient.client;

import com.torvirio.laniclient.LaniClient;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_5498;

/**
 * Keeps the player's rotation from the moment of activation apart from a camera rotation that only
 * mouse input moves.
 */
public class FreelookManager {
    private static boolean active = false;

    // Saved camera rotation before freelook was activated
    private static float savedYaw = 0.0f;
    private static float savedPitch = 0.0f;

    // Where the camera points during freelook
    private static float cameraYaw = 0.0f;
    private static float cameraPitch = 0.0f;

    // Saved perspective for restoration
    private static class_5498 previousPerspective = null;

    // Entity rotation copies to restore after the actual player entity yaw/pitch changes
    private static float storedEntityYaw;
    private static float storedEntityPitch;
    private static float storedEntityLastYaw;
    private static float storedEntityLastPitch;

    /**
     * Reports inactive whenever the config option is off, even while the active flag is still set.
     */
    public static boolean isActive() {
        // Must be in config to fully return active
        return active && LaniClient.isFreelookEnabled();
    }

    /**
     * Does nothing without a player, so no rotation or perspective is saved.
     */
    public static void activate(class_310 client) {
        if (client.field_1724 == null) return;

        active = true;

        savedYaw = client.field_1724.method_36454();
        savedPitch = client.field_1724.method_36455();

        cameraYaw = savedYaw;
        cameraPitch = savedPitch;

        // The current perspective is kept so deactivate can put it back.
        previousPerspective = client.field_1690.method_31044();
        client.field_1690.method_31043(class_5498.field_26665);
    }

    public static void deactivate(class_310 client) {
        if (client.field_1724 == null) return;

        active = false;

        // Restore original rotation
        client.field_1724.method_36456(savedYaw);
        client.field_1724.method_36457(savedPitch);
        client.field_1724.field_6241 = savedYaw;

        // previousPerspective stays null until activate has run with a player.
        if (previousPerspective != null) {
            client.field_1690.method_31043(previousPerspective);
        }
    }

    public static void handleLookDirection(double scaledDeltaX, double scaledDeltaY) {
        // Each unit of scaled mouse delta turns the camera 0.15 degrees, so a delta of 100 turns
        // it 15 degrees, the same way the game turns the player.
        cameraYaw += (float) scaledDeltaX * 0.15f;
        cameraPitch += (float) scaledDeltaY * 0.15f;

        // Pitch is clamped to -90..90; yaw is never wrapped and can grow past 360.
        cameraPitch = Math.max(-90.0f, Math.min(90.0f, cameraPitch));
    }

    public static void storeEntityRotation(class_1297 entity) {
        storedEntityYaw = entity.method_36454();
        storedEntityPitch = entity.method_36455();
        storedEntityLastYaw = entity.field_5982;
        storedEntityLastPitch = entity.field_6004;
    }

    /**
     * All four values come from the most recent storeEntityRotation call, so that call has to come
     * first.
     */
    public static void restoreEntityRotation(class_1297 entity) {
        entity.method_36456(storedEntityYaw);
        entity.method_36457(storedEntityPitch);
        entity.field_5982 = storedEntityLastYaw;
        entity.field_6004 = storedEntityLastPitch;
    }

    public static float getCameraYaw() { return cameraYaw; }
    public static float getCameraPitch() { return cameraPitch; }
    public static float getSavedYaw() { return savedYaw; }
    public static float getSavedPitch() { return savedPitch; }
}
