/*
 * Reads and writes 64-bit longs as eight big-endian bytes at an offset, in the same byte order as
 * the int helpers.
 */
package unnamed;

public class BigEndianLongs {

    public static long readLong(byte[] buf, final int offset) {
        long l = 0;
        ShortCodec.getCache();
        int shift = 8;
        int mask = 0xFF;
        for (int i = 0; i < shift; i++) {
            // Shifts the total left one byte and ORs in the next masked byte, so the first byte
            // ends up most significant.
            l = (l << 8) | (buf[i+offset] & mask);
        }
        return l;
    }
    
    public static void writeLong(long l, byte[] buf, final int offset) {
        ShortCodec.getCache();
        int shift = 8;
        // s starts at 56 and drops by 8, so byte 0 gets bits 63 to 56.
        for (int i = 0,s = 64 - 8; i < shift; i++,s-=8) {
            buf[i+offset] = (byte)(l >>> s);
        }
    }
    
    
}
