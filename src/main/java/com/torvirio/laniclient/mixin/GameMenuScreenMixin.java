/*
 * Adds one LaniButton to the class_433 screen after its method_20543 finishes. Clicking the button
 * opens a LaniSettingsScreen, with this screen passed to it.
 */
package com.torvirio.laniclient.mixin;

import com.torvirio.laniclient.gui.LaniMainMenuScreen;
import com.torvirio.laniclient.gui.LaniSettingsScreen;

import net.minecraft.class_2561;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public abstract class GameMenuScreenMixin extends class_437 {
    
    /**
     * The constructor exists only so the class can extend class_437; mixin classes are never
     * instantiated themselves.
     */
    protected GameMenuScreenMixin(class_2561 title) {
        super(title);
    }
    
    @Inject(method = "method_20543", at = @At("RETURN"))
    private void onInitWidgets(CallbackInfo ci) {
        // Calculate button size and position
        int buttonWidth = 100;
        int buttonHeight = 20;
        int x = 10;
        // field_22790 is read after the original method has run; for a field_22790 of 240, the
        // button's y is 210.
        int y = field_22790 - 30; // bottom with 10px gap
        
        this.method_37063(new LaniMainMenuScreen.LaniButton(
            x, y, buttonWidth, buttonHeight,
            class_2561.method_43470("Lani Settings"),
            button -> {
                if (this.field_22787 != null) {
                    this.field_22787.method_1507(new LaniSettingsScreen(this));
                }
            }
        ));
    }
}
