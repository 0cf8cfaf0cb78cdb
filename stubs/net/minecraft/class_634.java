// Stand-in for the game's ClientPlayNetworkHandler (intermediary class_634): the open connection.
package net.minecraft;

/**
 * Empty here; the game's handler holds the connection and handles incoming packets.
 */
public class class_634 {
}
