/*
 * Converts between a short and a byte by keeping only the low eight bits. toShort reads the byte
 * as unsigned, so 300 becomes byte 44 and byte -1 becomes 255.
 */
package unnamed;

public class ByteShortConverter {

    public static void main(String[] args) {
        short test = (short)8;
        byte b = toByte(test);
        short converted = toShort(b);
    }
    
    public static byte toByte(short b) {
        return (byte) ( (b >> 0) & 0xFF );
    }

    public static short toShort(byte b) {
        return (short) (0 | ((b & 0xFF) << 0));
    }

}
