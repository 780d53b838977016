package m;

/**
 * Obfuscator flag holder (see ChartSegment).
 */
public class GuardException extends RuntimeException {

    private static String marker;

    public static String getMarker() {
        return marker;
    }

    public static void setMarker(String value) {
        marker = value;
    }
}
