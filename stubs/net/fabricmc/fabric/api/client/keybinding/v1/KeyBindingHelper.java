// Stand-in for Fabric API's KeyBindingHelper: adds a mod's key binding to the game's list.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static final List<class_304> MOD_KEYS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        // Unlike Fabric API, accepts a binding twice.
        MOD_KEYS.add(keyBinding);
        return keyBinding;
    }
}
