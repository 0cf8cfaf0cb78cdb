// Stand-in for the game's Window (intermediary class_1041): its handle and size.
package net.minecraft;

public class class_1041 {
    private int width = 854;
    private int height = 480;

    /**
     * Always 1 here, not a real GLFW window pointer.
     */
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
}
