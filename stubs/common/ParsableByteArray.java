// Stands in for the media-player library's parsable byte array: a byte array read big-endian from
// a position.
package common;

/**
 * Reads big-endian unsigned values from a fixed-size byte array and moves one shared position
 * forward past each byte read; setPosition accepts only 0 through the array length.
 */
public final class ParsableByteArray {
    private final byte[] data;
    private int position;

    public ParsableByteArray(int size) {
        this.data = new byte[size];
    }

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > data.length) throw new IllegalArgumentException();
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readLong() {
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    /** Reads a number in UTF-8 style encoding (1 to 7 bytes), as FLAC frame headers store it. */
    public long readUtf8Number() {
        int length = 0;
        long value = data[position];
        for (int j = 7; j >= 0; j--) {
            if ((value & (1 << j)) == 0) {
                if (j < 6) {
                    value &= (1 << j) - 1;
                    length = 7 - j;
                } else if (j == 7) {
                    length = 1;
                }
                break;
            }
        }
        if (length == 0) throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + value);
        for (int i = 1; i < length; i++) {
            int x = data[position + i];
            if ((x & 0xC0) != 0x80) throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value);
            value = (value << 6) | (x & 0x3F);
        }
        position += length;
        return value;
    }
}
