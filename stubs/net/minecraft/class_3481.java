// Stand-in for the game's BlockTags (intermediary class_3481): the ore tags the mod names.
package net.minecraft;

import java.util.Set;

public class class_3481 {
    public static final class_6862<class_2248> field_29193 = tag("coal_ores", class_2246.field_10418, class_2246.field_29028);
    public static final class_6862<class_2248> field_28988 = tag("iron_ores", class_2246.field_10212, class_2246.field_29027);
    public static final class_6862<class_2248> field_23062 = tag("gold_ores", class_2246.field_10571, class_2246.field_29026, class_2246.field_22109);
    public static final class_6862<class_2248> field_28989 = tag("diamond_ores", class_2246.field_10442, class_2246.field_29029);
    public static final class_6862<class_2248> field_28990 = tag("redstone_ores", class_2246.field_10080);
    public static final class_6862<class_2248> field_28991 = tag("lapis_ores", class_2246.field_10090);
    public static final class_6862<class_2248> field_29195 = tag("emerald_ores", class_2246.field_10013, class_2246.field_29030);
    public static final class_6862<class_2248> field_29194 = tag("copper_ores", class_2246.field_27120);

    /**
     * Each tag holds a fixed set of blocks here; in the game a tag's blocks come from data packs
     * when a world loads.
     */
    private static class_6862<class_2248> tag(String path, class_2248... blocks) {
        return new class_6862<>(class_2960.method_60655("minecraft", path), Set.of(blocks));
    }
}
