// Stand-in for the game's BlockPos (intermediary class_2338): integer block coordinates.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    public double method_10262(class_2338 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Prints as "x y z", not as the game's "BlockPos{x=…, y=…, z=…}".
     */
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
