package unnamed;

/**
 * Flag holder of the clipboard transfers.
 */
class RuntimeState {

    private static String marker;

    static String getMarker() {
        return marker;
    }
}
