/*
 * While X-ray is on, the static method_9607 of class_2248 gives an answer that depends only on
 * whether the first state passes shouldRenderXrayBlock.
 */
package com.torvirio.laniclient.mixin;

import com.torvirio.laniclient.LaniClient;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2248.class)
public class BlockMixin {
    
    @Inject(method = "method_9607", at = @At("HEAD"), cancellable = true)
    private static void onShouldDrawSide(class_2680 state, class_2680 otherState, class_2350 side, CallbackInfoReturnable<Boolean> cir) {
        // X-Ray: Draw sides only for revealed blocks
        if (LaniClient.isXrayEnabled()) {
            // In this mode otherState and side are ignored, and the original body is skipped
            // entirely.
            cir.setReturnValue(LaniClient.shouldRenderXrayBlock(state));
        }
    }
}
