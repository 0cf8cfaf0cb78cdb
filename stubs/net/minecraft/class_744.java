// Stand-in for the game's player Input (intermediary class_744): whether forward is held.
package net.minecraft;

public class class_744 {
    boolean forward;

    public boolean method_20622() {
        return forward;
    }
}
