// Stand-in for the game's PacketByteBuf (intermediary class_2540): the bytes of one payload body.
package net.minecraft;

public class class_2540 {
    private final byte[] bytes;

    /**
     * The bytes are only held: this buffer has no read methods, unlike the game's.
     */
    public class_2540(byte[] bytes) {
        this.bytes = bytes;
    }
}
