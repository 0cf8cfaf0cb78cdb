// Stand-in for the game's Block (intermediary class_2248): name, light and shape, and the static
// side test the x-ray mixin targets.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final String name;
    private final int luminance;
    private final boolean opaqueFullCube;
    private final class_2680 defaultState;

    public class_2248(String name, int luminance, boolean opaqueFullCube) {
        this.name = name;
        this.luminance = luminance;
        this.opaqueFullCube = opaqueFullCube;
        this.defaultState = new class_2680(this);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    int luminance() {
        return luminance;
    }

    boolean opaqueFullCube() {
        return opaqueFullCube;
    }

    /** A face is drawn unless the neighbour on that side covers it whole. */
    public static boolean method_9607(class_2680 state, class_2680 otherState, class_2350 side) {
        // State and side are ignored and only the neighbour's full-cube test decides; the game
        // compares the two blocks' face shapes on that side.
        return !otherState.method_26216();
    }

    @Override
    public String toString() {
        return name;
    }
}
