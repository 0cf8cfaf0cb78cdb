// Stand-in for the game's Items (intermediary class_1802): the items the mod names, by name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1802 {
    private static final Map<String, class_1792> BY_NAME = new LinkedHashMap<>();

    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8810 = register("torch");
    public static final class_1792 field_22001 = register("soul_torch");
    public static final class_1792 field_16539 = register("lantern");
    public static final class_1792 field_22016 = register("soul_lantern");
    public static final class_1792 field_27024 = register("glow_berries");
    public static final class_1792 field_8056 = register("jack_o_lantern");
    public static final class_1792 field_8801 = register("glowstone");
    public static final class_1792 field_8230 = register("sea_lantern");

    private static class_1792 register(String name) {
        class_1792 item = new class_1792(name, 0);
        BY_NAME.put(name, item);
        return item;
    }

    /** A listed item by name, or a new one for any other name (tools and armour carry their max damage). */
    public static class_1792 byName(String name, int maxDamage) {
        class_1792 item = BY_NAME.get(name);
        return item != null ? item : new class_1792(name, maxDamage);
    }
}
