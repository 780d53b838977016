/*
 * Encodes 16-bit values as two big-endian bytes and decodes them as signed or unsigned. It also
 * holds a static string that BigEndianInts reads and writes.
 */
package unnamed;

public final class ShortCodec {

    public static byte[] writeShort(short s, byte[] buf, final int offset) {
        buf[0 + offset] = (byte) ( s >> 8 );
        buf[1 + offset] = (byte) ( s >>0 );
        return buf;
    }

    public static short readShort(byte[] buf, final int offset) {
        // The high byte is not masked, so its sign carries: bytes 0xFF, 0xFE read as -2.
        return (short) ((buf[0 + offset] << 8) | (buf[1 + offset] & 0xff));
    }
    
    /**
     * Only the low 16 bits are kept: 70000 is stored as 0x11, 0x70 and reads back as 4464.
     */
    public static byte[] writeIntAsShort(int s, byte[] buf, final int offset) {
        buf[0 + offset] = (byte) ( s >> 8 );
        buf[1 + offset] = (byte) ( s >>0 );
        return buf;
    }

    /**
     * Both bytes are masked, so 0xFF, 0xFE read as 65534.
     */
    public static int readUnsignedShort(byte[] buf, final int offset) {
        int i = 0;
        i |= (buf[0 + offset] & 0xFF) << 8;
        i |= (buf[1 + offset] & 0xFF);
        return i;
    }

    public static void setCache(String cache) {
        ShortCodec.cache = cache;
    }

    public static String getCache() {
        return cache;
    }

    /**
     * Static, shared by every caller, and null until setCache is called.
     */
    private static String cache = null; static {
        if (getCache() != null) setCache("");
    }
    
}
