// Stand-in for the game's SimpleOption (intermediary class_7172): a named value.
package net.minecraft;

public class class_7172<T> {
    private final String name;
    private T value;

    public class_7172(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T method_41753() {
        return value;
    }

    /**
     * Sets the value with no check or callback; the game's SimpleOption validates it and runs its
     * change callback.
     */
    public void method_41748(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
