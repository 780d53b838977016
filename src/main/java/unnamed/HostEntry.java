package unnamed;

import java.io.IOException;
import java.net.InetAddress;

/**
 * A host the program checks: each check asks it once whether it answers and keeps how long that took.
 * {@link #getDefault()} and {@link #getFlag()} are flags of the obfuscated code, null unless set.
 */
public class HostEntry {

    private static String defaultName;
    private static String flag;

    private final String source;
    private final CacheStore cache = new CacheStore();
    private final Statistics statistics = new Statistics();

    public HostEntry(String source) {
        this.source = source;
    }

    public static String getDefault() {
        return defaultName;
    }

    public static String getFlag() {
        return flag;
    }

    public static void setFlag(String value) {
        flag = value;
    }

    /**
     * The host's name or address.
     */
    public String getSource() {
        return source;
    }

    public CacheStore getCache() {
        return cache;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    /**
     * Asks the host once, waiting a second at most: the milliseconds it took to answer, or -1.
     */
    DataPoint check() {
        long start = System.nanoTime();
        try {
            if (InetAddress.getByName(source).isReachable(1000)) {
                return new DataPoint((System.nanoTime() - start) / 1000000);
            }
        } catch (IOException e) {
            Log.warn(source + ": " + e);
        }
        return new DataPoint(-1);
    }

    /**
     * Keeps a check; call it on the Swing thread, which paints the charts.
     */
    void add(DataPoint point) {
        cache.getHistory().add(point);
        statistics.add(point.getType(), 1);
    }
}
