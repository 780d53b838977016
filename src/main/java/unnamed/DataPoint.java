package unnamed;

/**
 * One check of a host: how many milliseconds it took to answer, or -1 when it did not.
 */
public class DataPoint {

    private final long value;

    public DataPoint(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public boolean isValid() {
        return value >= 0;
    }

    /**
     * 0 for a check that got no answer, 1 for one that did.
     */
    public int getType() {
        return isValid() ? 1 : 0;
    }
}
