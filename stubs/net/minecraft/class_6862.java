// Stand-in for the game's TagKey (intermediary class_6862): an id and the entries it holds.
package net.minecraft;

import java.util.Set;

/**
 * The game's TagKey holds a registry key and an id; the entries live in the registry, not in the
 * key.
 */
public record class_6862<T>(class_2960 id, Set<T> entries) {
}
