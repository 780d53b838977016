package runtime;

/**
 * Flag holder: the marker that com2.Line checks and sets.
 */
public class CheckException {

    private static String[] marker;

    public static String[] getMarker() {
        return marker;
    }

    public static void setMarker(String[] value) {
        marker = value;
    }
}
