// Stand-in for the game's KeyBinding (intermediary class_304): each binding registers itself by its
// key, and the game marks it pressed while that key is down.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_304 {
    private static final Map<String, List<class_304>> BY_KEY = new HashMap<>();

    private final String translationKey;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        BY_KEY.computeIfAbsent(type + ":" + code, k -> new ArrayList<>()).add(this);
    }

    public boolean method_1434() {
        return pressed;
    }

    public static void setKeyPressed(class_3675.class_307 type, int code, boolean pressed) {
        for (class_304 binding : BY_KEY.getOrDefault(type + ":" + code, List.of())) {
            binding.pressed = pressed;
        }
    }

    @Override
    public String toString() {
        return translationKey;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
