package unnamed;

/**
 * Flag holder of the packet readers.
 */
public class PacketReader {

    private static boolean flag;

    public static boolean getFlag() {
        return flag;
    }

    public static boolean isFlagCleared() {
        return !flag;
    }
}
