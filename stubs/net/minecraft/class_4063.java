// Stand-in for the game's CloudRenderMode (intermediary class_4063).
package net.minecraft;

public enum class_4063 {
    field_18162("off"),
    field_18163("fast"),
    field_18164("fancy");

    private final String name;

    class_4063(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
