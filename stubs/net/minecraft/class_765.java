// Stand-in for the game's LightmapTextureManager (intermediary class_765): its update reads the
// gamma option, the call the fullbright mixin redirects.
package net.minecraft;

public class class_765 {
    private final class_310 client;
    private double usedGamma;

    public class_765(class_310 client) {
        this.client = client;
    }

    /**
     * Only stores gamma; the game rebuilds the lightmap texture here.
     */
    public void method_3313(float tickProgress) {
        Double gamma = client.field_1690.method_42473().method_41753();
        usedGamma = gamma;
    }

    public double usedGamma() {
        return usedGamma;
    }
}
