// Stand-in for the game's TextureFiltering (intermediary class_12393).
package net.minecraft;

public enum class_12393 {
    field_64663("fast"),
    field_64665("fancy");

    private final String name;

    class_12393(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
