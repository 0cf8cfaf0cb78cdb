// Stand-in for the game's WorldRenderer (intermediary class_761): says what it is asked to rebuild.
package net.minecraft;

public class class_761 {
    /**
     * Prints a line instead of rebuilding anything.
     */
    public void method_3279() {
        System.out.println("[render] all chunks rebuilt");
    }

    public void method_18146(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        System.out.println("[render] blocks " + minX + " " + minY + " " + minZ + " to " + maxX + " " + maxY + " " + maxZ + " rebuilt");
    }
}
