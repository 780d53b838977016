/*
 * Base for packets holding their encoded bytes and a short type code; a static flag shared by all
 * packets is set true when the class loads.
 */
package unnamed;

public class Packet2 {

    byte[] data;
    short type;
    private static boolean flag = false;

    static {
        if(isFlagClear()) setFlag(true);
    }

    public byte[] getData() {
        return data;
    }

    public static short readType(byte[] data) {
        // Data shorter than 2 bytes yields -1.
        short type = -1;
        if (data.length >= 2) {
            type = ShortCodec.readShort(data, 0);
        }
        return type;
    }

    public static void setFlag(boolean flag2) {
        flag = flag2;
    }

    public static boolean getFlag() {
        return flag;
    }

    public static boolean isFlagClear() {
        if (!getFlag() == true) {
            return true;
        }
        return false;
    }

}
