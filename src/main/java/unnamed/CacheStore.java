package unnamed;

import java.util.ArrayList;

import m.ChartSegment;

/**
 * The checks kept of a host, oldest first.
 */
public class CacheStore {

    // Starts non-null: while it is null, HistoryChart draws only the newest column and paints twice.
    private static ChartSegment[] segments = new ChartSegment[0];

    private final ArrayList<DataPoint> history = new ArrayList<DataPoint>();

    public ArrayList<DataPoint> getHistory() {
        return history;
    }

    /**
     * How many checks got no answer.
     */
    public int getMarkedCount() {
        int count = 0;
        for (DataPoint point : history) {
            if (!point.isValid()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The mean answer time of the checks that got one, in milliseconds.
     */
    public int getRate() {
        long sum = 0;
        int count = 0;
        for (DataPoint point : history) {
            if (point.isValid()) {
                sum += point.getValue();
                count++;
            }
        }
        return count == 0 ? 0 : (int) (sum / count);
    }

    public static ChartSegment[] getSegments() {
        return segments;
    }

    public static void setSegments(ChartSegment[] value) {
        segments = value;
    }
}
