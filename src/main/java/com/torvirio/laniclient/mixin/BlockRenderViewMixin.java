/*
 * Raises one kind of light reading from method_8314 on any class_1920 to the level
 * DynamicLightManager reports, but never lowers it.
 */
package com.torvirio.laniclient.mixin;

import com.torvirio.laniclient.client.DynamicLightManager;

import net.minecraft.class_1920;
import net.minecraft.class_1944;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1920.class)
public interface BlockRenderViewMixin {
    
    /**
     * Injecting at RETURN lets the hook read the value the original computed before deciding
     * whether to replace it.
     */
    @Inject(method = "method_8314", at = @At("RETURN"), cancellable = true)
    default void onGetLightLevel(class_1944 type, class_2338 pos, CallbackInfoReturnable<Integer> cir) {
        // Raise block light with dynamic lighting when it is brighter
        if (type == class_1944.field_9282) {
            int originalLight = cir.getReturnValue();
            int dynamicLight = DynamicLightManager.getLightLevel(pos, originalLight);
            if (dynamicLight > originalLight) {
                cir.setReturnValue(dynamicLight);
            }
        }
    }
}
