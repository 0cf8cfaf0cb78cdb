// Stand-in for the game's GraphicsMode (intermediary class_5365).
package net.minecraft;

public enum class_5365 {
    field_25427("fast"),
    field_25428("fancy"),
    field_25429("fabulous");

    private final String name;

    class_5365(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
