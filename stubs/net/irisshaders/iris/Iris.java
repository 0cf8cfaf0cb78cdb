// Stand-in for the Iris shader renderer: keeps the chosen pack and says on reload what is on.
package net.irisshaders.iris;

import net.irisshaders.iris.config.IrisConfig;

public class Iris {
    private static final IrisConfig CONFIG = new IrisConfig();

    public static IrisConfig getIrisConfig() {
        return CONFIG;
    }

    /**
     * Reload only prints the saved state here; Iris itself rebuilds its shader pipeline.
     */
    public static void reload() {
        // Reload reads the saved settings, as the renderer would on a restart of its pipeline.
        if (CONFIG.savedEnabled() && CONFIG.savedPackName() != null) {
            System.out.println("[iris] shader pack " + CONFIG.savedPackName() + " on");
        } else {
            System.out.println("[iris] shaders off");
        }
    }
}
