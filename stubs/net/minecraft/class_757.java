// Stand-in for the game's GameRenderer (intermediary class_757): the camera, the lightmap and the
// field of view.
package net.minecraft;

public class class_757 {
    private final class_310 client;
    private final class_4184 camera = new class_4184();
    private final class_765 lightmap;

    public class_757(class_310 client) {
        this.client = client;
        this.lightmap = new class_765(client);
    }

    public class_4184 method_19418() {
        return camera;
    }

    public class_765 method_22974() {
        return lightmap;
    }

    public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        // Returns the option as is; the game's field of view also changes with sprinting and being
        // underwater.
        return client.field_1690.method_41808().method_41753().floatValue();
    }
}
