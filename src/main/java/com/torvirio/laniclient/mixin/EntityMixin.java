/*
 * While freelook is active, mouse look on the local class_746 player is diverted to
 * FreelookManager, and the entity's own rotation is held at the saved values.
 */
package com.torvirio.laniclient.mixin;

import com.torvirio.laniclient.client.FreelookManager;

import net.minecraft.class_1297;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityMixin {
    
    @Inject(method = "method_5872", at = @At("HEAD"), cancellable = true)
    private void onChangeLookDirection(double cursorDeltaX, double cursorDeltaY, CallbackInfo ci) {
        // Every other entity keeps its normal behaviour, since method_5872 is shared by all
        // class_1297 instances.
        if (!((Object)this instanceof class_746)) {
            return;
        }
        
        // If in freelook mode, capture mouse input and prevent normal look behavior
        if (FreelookManager.isActive()) {
            FreelookManager.handleLookDirection(cursorDeltaX, cursorDeltaY);
            
            // Keep the player's saved rotation while the camera moves freely
            class_1297 self = (class_1297)(Object)this;
            self.method_36456(FreelookManager.getSavedYaw());
            self.method_36457(FreelookManager.getSavedPitch());
            
            // Cancelling skips the original body, so the cursor deltas move only the freelook
            // camera.
            ci.cancel();
        }
    }
}
