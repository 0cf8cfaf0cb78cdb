// Stand-in for the game's Text (intermediary class_2561): a literal string with its colour codes.
package net.minecraft;

public class class_2561 {
    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public String method_10851() {
        return string;
    }

    @Override
    public String toString() {
        return string;
    }
}
