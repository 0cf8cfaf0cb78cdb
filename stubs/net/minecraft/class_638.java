// Stand-in for the game's ClientWorld (intermediary class_638): open sky above y 64, dark below,
// and no block light of its own.
package net.minecraft;

public class class_638 extends class_1937 implements class_1920 {
    @Override
    public int baseLight(class_1944 type, class_2338 pos) {
        // Sky light is 15 from y 64 up and 0 below, not taken from a light engine as in the game.
        if (type == class_1944.field_9284) return pos.method_10264() >= 64 ? 15 : 0;
        return 0;
    }
}
