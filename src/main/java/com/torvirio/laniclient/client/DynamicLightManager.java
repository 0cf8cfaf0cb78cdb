package com.torvirio.laniclient.client;

import com.torvirio.laniclient.LaniClient;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Remembers the last block position and held-item light so tick only asks for a re-render when one
 * of them changes.
 */
public class DynamicLightManager {

    private static class_2338 lastPos = null;
    private static int lastLightLevel = 0;

    /**
     * Determines the dynamic light level for a given position and compares it with the original light level.
     * Takes into account the player's held item.
     * If the held item is a light source, the returned light level reflects that instead of the static block light.
     */
    public static int getLightLevel(class_2338 pos, int originalLight) {
        if (!LaniClient.isDynamicLightsEnabled()) {
            return originalLight;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return originalLight;
        }

        int itemLevel = getHeldItemLight(client.field_1724);
        // A level of 0 means neither hand holds a listed item, and originalLight is kept
        // unchanged.
        if (itemLevel > 0) {
            // Simple falloff logic mapped into integers roughly
            double dist = Math.sqrt(pos.method_10262(client.field_1724.method_24515()));
            // Light drops one level per unit of distance, truncated toward zero: level 14 at a
            // distance of 3.5 gives 10.
            int dynLight = (int) (itemLevel - dist);
            
            // If dynamic light gives more light than the natural level, return that.
            if (dynLight > originalLight) {
                // Dynamic light can only raise the level, never lower it below originalLight.
                return dynLight;
            }
        }

        return originalLight;
    }

    public static void tick(class_310 client) {
        if (client.field_1724 == null || client.field_1769 == null) {
            return;
        }

        class_2338 currentPos = client.field_1724.method_24515();
        // When the option is off this is 0, so the tick after switching it off still refreshes the
        // area once, because lastLightLevel is still above 0.
        int currentLight = LaniClient.isDynamicLightsEnabled() ? getHeldItemLight(client.field_1724) : 0;
        
        boolean moved = lastPos == null || !lastPos.equals(currentPos);
        boolean lightChanged = lastLightLevel != currentLight;

        // With no movement and no change in level there is nothing to refresh.
        if (moved || lightChanged) {
            if (currentLight > 0 || lastLightLevel > 0) {
                // Determine the maximum bounding box needing update
                int radius = Math.max(currentLight, lastLightLevel);
                if (radius > 0) {
                    // The refreshed box is a cube reaching the larger of the old and new levels in
                    // every direction, so level 15 covers 31 blocks per side. After a move the spot
                    // left behind is refreshed too, so no light stays baked in there.
                    for (class_2338 renderPos : moved && lastPos != null ? new class_2338[] {lastPos, currentPos} : new class_2338[] {currentPos}) {
                        client.field_1769.method_18146(
                            renderPos.method_10263() - radius, renderPos.method_10264() - radius, renderPos.method_10260() - radius,
                            renderPos.method_10263() + radius, renderPos.method_10264() + radius, renderPos.method_10260() + radius
                        );
                    }
                }
            }
            
            // Updated only after the request, so the next tick compares against what was just
            // refreshed.
            lastPos = currentPos;
            lastLightLevel = currentLight;
        }
    }

    private static int getHeldItemLight(class_746 player) {
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();
        
        int mainLight = getEmissiveLightAmount(mainHand.method_7909());
        int offLight = getEmissiveLightAmount(offHand.method_7909());
        
        // The brighter of the two hands wins.
        return Math.max(mainLight, offLight);
    }

    /**
     * Fixed light levels for a few items; anything else gives 0.
     */
    private static int getEmissiveLightAmount(class_1792 item) {
        if (item == class_1802.field_16539 || item == class_1802.field_22016) return 15;
        if (item == class_1802.field_8810 || item == class_1802.field_22001) return 14;
        if (item == class_1802.field_8056) return 14;
        if (item == class_1802.field_8801 || item == class_1802.field_8230) return 15;
        if (item == class_1802.field_27024) return 9;
        return 0;
    }
}
