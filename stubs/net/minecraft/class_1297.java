// Stand-in for the game's Entity (intermediary class_1297): position, rotation, sprinting, and the
// mouse-look method the freelook mixin targets.
package net.minecraft;

public class class_1297 {
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private boolean sprinting;
    public float field_5982;
    public float field_6004;

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_5728(boolean sprinting) {
        // Prints each change to standard output; the game's Entity does not print here and only
        // sets its sprinting flag.
        if (this.sprinting != sprinting) System.out.println("[player] sprinting: " + sprinting);
        this.sprinting = sprinting;
    }

    /** Turns by 0.15 degrees per unit of mouse movement; pitch stays within -90 to 90. */
    public void method_5872(double cursorDeltaX, double cursorDeltaY) {
        float dPitch = (float) cursorDeltaY * 0.15f;
        float dYaw = (float) cursorDeltaX * 0.15f;
        method_36457(Math.max(-90.0f, Math.min(90.0f, pitch + dPitch)));
        // Unlike the game's Entity, this stub does not pass the turn on to a vehicle the entity is
        // riding.
        method_36456(yaw + dYaw);
        field_6004 = Math.max(-90.0f, Math.min(90.0f, field_6004 + dPitch));
        field_5982 += dYaw;
    }
}
