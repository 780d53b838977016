package errors;

/**
 * Failure while building or reading a packet. Also holds the packets' tag flag.
 */
public class PacketException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private static String[] tags;

    public static String[] getTags() {
        return tags;
    }

    public static void setTags(String[] tags) {
        PacketException.tags = tags;
    }
}
