// Stand-in for the game's TextRenderer (intermediary class_327): 6 px a character, colour codes
// take no room.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        // Every character is a fixed 6 px here; the game measures each glyph's own width.
        return text.replaceAll("§.", "").length() * 6;
    }
}
