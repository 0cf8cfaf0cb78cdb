/*
 * Counts left and right mouse presses for CpsTracker by watching method_1601 of class_312 at its
 * start. The hook never cancels, so a press is counted even if the game later ignores it.
 */
package com.torvirio.laniclient.mixin;

import com.torvirio.laniclient.client.CpsTracker;

import net.minecraft.class_11910;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseMixin {
    
    /**
     * The shadowed client field is what lets the hook compare the event's window handle against
     * the game's own window from method_22683().method_4490().
     */
    @Shadow @Final private class_310 field_1779;

    @Inject(method = "method_1601", at = @At("HEAD"))
    private void onMouseButton(long window, class_11910 mouseInput, int action, CallbackInfo ci) {
        // Only presses are counted; every other action is ignored.
        if (action == GLFW.GLFW_PRESS) {
            // Presses from any other window handle are not counted.
            if (window == field_1779.method_22683().method_4490()) {
                int button = mouseInput.comp_4801();
                // Only the left and right buttons are counted.
                if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                    CpsTracker.registerLeftClick();
                } else if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
                    CpsTracker.registerRightClick();
                }
            }
        }
    }
}
