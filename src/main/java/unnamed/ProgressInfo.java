package unnamed;

/**
 * What a two-bar label shows: a main and a second percentage, and how many things the second one counts.
 */
public class ProgressInfo {

    private final int mainPercent;
    private final int secondPercent;
    private final long secondCount;

    public ProgressInfo(int mainPercent, int secondPercent, long secondCount) {
        this.mainPercent = mainPercent;
        this.secondPercent = secondPercent;
        this.secondCount = secondCount;
    }

    public int getMainPercent() {
        return mainPercent;
    }

    public int getSecondPercent() {
        return secondPercent;
    }

    public long getSecondCount() {
        return secondCount;
    }
}
