/*
 * Replaces the method_41753 read inside method_3313 of class_765 so the returned value can be
 * raised. Fullbright returns 16.0 outright, and dynamic lights add a per-item amount when the
 * player holds a listed item in a dark spot. Each check first confirms that the redirected
 * instance is the option from client.field_1690.method_42473(), so any other class_7172 read there
 * keeps its own value.
 */
package com.torvirio.laniclient.mixin;

import com.torvirio.laniclient.LaniClient;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1944;
import net.minecraft.class_310;
import net.minecraft.class_7172;
import net.minecraft.class_746;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_765.class)
public class LightmapTextureManagerMixin {

    @Redirect(
        method = "method_3313",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_7172;method_41753()Ljava/lang/Object;")
    )
    private Object redirectGammaValue(class_7172<Double> instance) {
        class_310 client = class_310.method_1551();
        
        // If fullbright is enabled, return max gamma
        if (LaniClient.isFullbrightEnabled() && instance == client.field_1690.method_42473()) {
            return 16.0; // Maximum gamma for extreme brightness
        }
        
        // If dynamic lights enabled, check if player holds a light-emitting item
        if (LaniClient.isDynamicLightsEnabled() && instance == client.field_1690.method_42473() && client.field_1724 != null) {
            class_746 player = client.field_1724;
            class_1799 mainHand = player.method_6047();
            class_1799 offHand = player.method_6079();
            
            // The main hand wins when both hands hold a listed item, so the offhand's delta is
            // used only when the main hand has none.
            class_1799 lightItem = isLightItem(mainHand) ? mainHand : (isLightItem(offHand) ? offHand : null);
            
            if (lightItem != null) {
                // Only apply if it's dark (sky light level < 4)
                int skyLight = client.field_1687.method_8314(class_1944.field_9284, player.method_24515());
                if (skyLight < 4) {
                    double baseGamma = instance.method_41753();
                    double delta = getDelta(lightItem.method_7909());
                    // For a base of 1.0 and a 0.35 item the result is 1.35; the cap keeps a base
                    // of 15.9 at 16.0 rather than 16.25.
                    return Math.min(baseGamma + delta, 16.0);
                }
            }
        }
        
        // All other cases fall through to the option's own value, including when field_1724 is
        // null or the player holds no listed item.
        return instance.method_41753();
    }

    private boolean isLightItem(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        class_1792 item = stack.method_7909();
        return item == class_1802.field_8810 ||
               item == class_1802.field_22001 ||
               item == class_1802.field_16539 ||
               item == class_1802.field_22016 ||
               item == class_1802.field_27024 ||
               item == class_1802.field_8056 ||
               item == class_1802.field_8801 ||
               item == class_1802.field_8230;
    }

    private double getDelta(class_1792 item) {
        if (item == class_1802.field_16539 || item == class_1802.field_22016) return 0.35;
        if (item == class_1802.field_8810 || item == class_1802.field_22001) return 0.25;
        if (item == class_1802.field_8056) return 0.2;
        if (item == class_1802.field_8801 || item == class_1802.field_8230) return 0.3;
        if (item == class_1802.field_27024) return 0.15;
        // Every item isLightItem accepts is matched above, so this line is only a fallback.
        return 0.2;
    }
}
