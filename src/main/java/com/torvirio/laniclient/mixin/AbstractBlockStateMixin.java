/*
 * Overrides three block-state queries at their start while X-ray is on, taking
 * LaniClient.isXrayEnabled and shouldRenderXrayBlock as its only inputs. With X-ray off, each
 * original method runs unchanged. The flag is read on every call, so toggling it affects the next
 * query.
 */
package com.torvirio.laniclient.mixin;

import com.torvirio.laniclient.LaniClient;

import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public abstract class AbstractBlockStateMixin {
    
    @Inject(method = "method_26217", at = @At("HEAD"), cancellable = true)
    public void onGetRenderType(CallbackInfoReturnable<class_2464> cir) {
        // X-Ray: Hide all blocks that are not revealed
        if (LaniClient.isXrayEnabled()) {
            // The cast through Object is needed because the mixin class is not a class_2680 at
            // compile time, though at run time this is the target state.
            if (!LaniClient.shouldRenderXrayBlock((class_2680)(Object)this)) {
                cir.setReturnValue(class_2464.field_11455);
            }
        }
    }
    
    @Inject(method = "method_26213", at = @At("HEAD"), cancellable = true)
    public void onGetLuminance(CallbackInfoReturnable<Integer> cir) {
        // X-Ray: Force light level to maximum (15) for revealed blocks
        if (LaniClient.isXrayEnabled() && LaniClient.shouldRenderXrayBlock((class_2680)(Object)this)) {
            cir.setReturnValue(15);
        }
    }
    
    @Inject(method = "method_26216", at = @At("HEAD"), cancellable = true)
    public void onIsOpaqueFullCube(CallbackInfoReturnable<Boolean> cir) {
        // Xray mode: Make all opaque blocks see-through
        if (LaniClient.isXrayEnabled()) {
            // Unlike the two hooks above, this one answers false for every state, revealed or not.
            cir.setReturnValue(false);
        }
    }
}
