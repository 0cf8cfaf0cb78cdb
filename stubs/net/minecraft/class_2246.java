// Stand-in for the game's Blocks (intermediary class_2246): plain blocks plus those the mod names.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2246 {
    private static final Map<String, class_2248> BY_NAME = new LinkedHashMap<>();

    public static final class_2248 field_10124 = register("air", 0, false);
    public static final class_2248 field_10340 = register("stone", 0, true);
    public static final class_2248 field_10566 = register("dirt", 0, true);
    public static final class_2248 field_10171 = register("glowstone", 15, true);
    public static final class_2248 field_10418 = register("coal_ore", 0, true);
    public static final class_2248 field_10212 = register("iron_ore", 0, true);
    public static final class_2248 field_10571 = register("gold_ore", 0, true);
    public static final class_2248 field_10442 = register("diamond_ore", 0, true);
    public static final class_2248 field_10080 = register("redstone_ore", 0, true);
    public static final class_2248 field_10090 = register("lapis_ore", 0, true);
    public static final class_2248 field_10013 = register("emerald_ore", 0, true);
    public static final class_2248 field_27120 = register("copper_ore", 0, true);
    public static final class_2248 field_23077 = register("ancient_debris", 0, true);
    public static final class_2248 field_10213 = register("nether_quartz_ore", 0, true);
    public static final class_2248 field_22109 = register("nether_gold_ore", 0, true);
    public static final class_2248 field_23880 = register("gilded_blackstone", 0, true);
    public static final class_2248 field_29026 = register("deepslate_gold_ore", 0, true);
    public static final class_2248 field_29027 = register("deepslate_iron_ore", 0, true);
    public static final class_2248 field_29028 = register("deepslate_coal_ore", 0, true);
    public static final class_2248 field_29029 = register("deepslate_diamond_ore", 0, true);
    public static final class_2248 field_29030 = register("deepslate_emerald_ore", 0, true);
    public static final class_2248 field_29219 = register("raw_iron_block", 0, true);
    public static final class_2248 field_29220 = register("raw_copper_block", 0, true);
    public static final class_2248 field_29221 = register("raw_gold_block", 0, true);

    private static class_2248 register(String name, int luminance, boolean opaqueFullCube) {
        class_2248 block = new class_2248(name, luminance, opaqueFullCube);
        BY_NAME.put(name, block);
        return block;
    }

    /**
     * Only the blocks listed above are known, and any other name throws, whereas the game's block
     * registry gives air for an unknown id.
     */
    public static class_2248 byName(String name) {
        class_2248 block = BY_NAME.get(name);
        if (block == null) throw new IllegalArgumentException("no block " + name);
        return block;
    }
}
