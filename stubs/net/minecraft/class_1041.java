// Stand-in for the game's Window (intermediary class_1041): its handle, size and the keys held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    private final Set<Integer> keysDown = new HashSet<>();
    private int width = 854;
    private int height = 480;

    public long method_4490() {
        return 1L;
    }

    public int method_4486() {
        return width;
    }

    public int method_4502() {
        return height;
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isKeyDown(int code) {
        return keysDown.contains(code);
    }

    public void setKeyDown(int code, boolean down) {
        if (down) keysDown.add(code); else keysDown.remove(code);
    }
}
