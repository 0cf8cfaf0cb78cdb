// Stand-in for the game's Perspective (intermediary class_5498).
package net.minecraft;

/**
 * Bare names only; the game's Perspective also gives first-person and front-view flags and the
 * next perspective.
 */
public enum class_5498 {
    field_26664("first_person"),
    field_26665("third_person_back"),
    field_26666("third_person_front");

    private final String name;

    class_5498(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
