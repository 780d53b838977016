package unnamed;

/**
 * Flag holder.
 */
public class FlowMarker {

    private static String value;

    public static String get() {
        return value;
    }

    public static void set(String marker) {
        value = marker;
    }
}
