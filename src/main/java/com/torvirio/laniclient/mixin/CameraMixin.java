/*
 * Makes camera setup in method_19321 follow the freelook angles instead of the focused entity's
 * own. The head hook saves the entity's rotation in FreelookManager and swaps in the camera yaw
 * and pitch, and the tail hook puts the saved rotation back. The two hooks must stay paired, since
 * the restore relies on the store done at the head.
 */
package com.torvirio.laniclient.mixin;

import com.torvirio.laniclient.client.FreelookManager;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public abstract class CameraMixin {
    
    @Inject(method = "method_19321", at = @At("HEAD"))
    private void onCameraUpdateHead(class_1937 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        if (FreelookManager.isActive() && focusedEntity != null) {
            // Store entity's current rotation
            FreelookManager.storeEntityRotation(focusedEntity);
            
            // Temporarily set entity rotation to freelook camera rotation for camera calculation
            focusedEntity.method_36456(FreelookManager.getCameraYaw());
            focusedEntity.method_36457(FreelookManager.getCameraPitch());
            // These two fields get the camera angles too, so that while the update runs none of
            // the four rotation values still holds the entity's own angles.
            focusedEntity.field_5982 = FreelookManager.getCameraYaw();
            focusedEntity.field_6004 = FreelookManager.getCameraPitch();
        }
    }
    
    @Inject(method = "method_19321", at = @At("TAIL"))
    private void onCameraUpdateTail(class_1937 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        if (FreelookManager.isActive() && focusedEntity != null) {
            // Restore the real entity rotation
            FreelookManager.restoreEntityRotation(focusedEntity);
        }
    }
}
