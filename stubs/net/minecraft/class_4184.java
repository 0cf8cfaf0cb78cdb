// Stand-in for the game's Camera (intermediary class_4184): takes its rotation from the entity it
// follows, in the update method the freelook mixin targets.
package net.minecraft;

public class class_4184 {
    private float yaw;
    private float pitch;

    /**
     * Only the rotation is set here; the game's update also places the camera, using thirdPerson
     * and tickDelta.
     */
    public void method_19321(class_1937 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.yaw = focusedEntity.method_36454() + (inverseView ? 180.0f : 0.0f);
        this.pitch = inverseView ? -focusedEntity.method_36455() : focusedEntity.method_36455();
    }

    public float method_19330() { return yaw; }
    public float method_19329() { return pitch; }
}
