/*
 * Hooks the head of class_310's method_1507, the call that sets the current screen, and swaps
 * title-screen requests for LaniMainMenuScreen.
 */
package com.torvirio.laniclient.mixin;

import com.torvirio.laniclient.gui.LaniMainMenuScreen;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {

    /**
     * Every way to the game's title screen goes through method_1507: asked for by name, or a null
     * screen with no world. Either way the mod's main menu is shown in its place.
     */
    @Inject(method = "method_1507", at = @At("HEAD"), cancellable = true)
    private void onSetScreen(class_437 screen, CallbackInfo ci) {
        class_310 client = (class_310) (Object) this;
        if (screen instanceof class_442 || (screen == null && client.field_1687 == null)) {
            // The nested call passes a screen that is neither class_442 nor null, so the check
            // lets it through; cancelling afterwards keeps the original request from replacing it.
            client.method_1507(new LaniMainMenuScreen());
            ci.cancel();
        }
    }
}
