// Stand-in for the game's ChunkBuilderMode (intermediary class_6597).
package net.minecraft;

public enum class_6597 {
    field_34787("none"),
    field_34788("player_affected"),
    field_34789("nearby");

    private final String name;

    class_6597(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
