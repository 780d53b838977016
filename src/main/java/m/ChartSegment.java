package m;

public class ChartSegment extends RuntimeException {

    private static String[] flags;
    private static String[] state;
    private static String[] names;
    private static String[] marker;
    private static String[] labels;
    private static String[] defaults;
    private static String[] current;
    private static String[] configKeys;
    private static String[] active;
    private static String[] pending;
    private static String[] instance;
    private static String[] probe;
    private static String[] peek;
    private static String[] check;
    private static String[] stored;
    private static String[] verified;
    private static String[] validated;
    private static String[] prepared;

    public static String[] getFlags() {
        return flags;
    }

    public static void setFlags(String[] value) {
        flags = value;
    }

    public static String[] getState() {
        return state;
    }

    public static void setState(String[] value) {
        state = value;
    }

    public static String[] getNames() {
        return names;
    }

    public static void setNames(String[] value) {
        names = value;
    }

    public static String[] getMarker() {
        return marker;
    }

    public static void setMarker(String[] value) {
        marker = value;
    }

    public static void setLabels(String[] value) {
        labels = value;
    }

    public static String[] getDefaults() {
        return defaults;
    }

    public static void setDefaults(String[] value) {
        defaults = value;
    }

    public static String[] current() {
        return current;
    }

    public static void setCurrent(String[] value) {
        current = value;
    }

    public static String[] getConfigKeys() {
        return configKeys;
    }

    public static void setConfigKeys(String[] value) {
        configKeys = value;
    }

    public static String[] active() {
        return active;
    }

    public static String[] getActive() {
        return active;
    }

    public static String[] getPending() {
        return pending;
    }

    public static String[] getInstance() {
        return instance;
    }

    public static String[] probe() {
        return probe;
    }

    public static String[] peek() {
        return peek;
    }

    public static String[] check() {
        return check;
    }

    public static void store(String[] value) {
        stored = value;
    }

    public static void verify(String[] value) {
        verified = value;
    }

    public static void validate(String[] value) {
        validated = value;
    }

    public static void prepare(String[] value) {
        prepared = value;
    }
}
