/*
 * While LaniClient reports zoom, the field of view returned by class_757's method_3196 is divided
 * by the zoom multiplier, so FOV 70 becomes 17.5 with the default multiplier of 4 and 11.666667
 * with 6; otherwise the value passes through untouched.
 */
package com.torvirio.laniclient.mixin;

import com.torvirio.laniclient.LaniClient;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public abstract class GameRendererMixin {

    /**
     * Runs at RETURN so the zoom divides the field of view the game worked out, whatever it was.
     */
    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void onGetFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        if (LaniClient.isZooming()) {
            cir.setReturnValue((float) (cir.getReturnValue() / LaniClient.getZoomMultiplier()));
        }
    }
}
