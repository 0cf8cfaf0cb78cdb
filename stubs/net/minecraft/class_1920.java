// Stand-in for the game's BlockRenderView (intermediary class_1920), with the light-level default
// method the dynamic-lights mixin targets.
package net.minecraft;

public interface class_1920 {
    int baseLight(class_1944 type, class_2338 pos);

    default int method_8314(class_1944 type, class_2338 pos) {
        return baseLight(type, pos);
    }
}
