package unnamed;

import java.util.Comparator;

/**
 * Orders sizes and times, smallest first.
 */
public class LongComparator implements Comparator<Long> {

    public int compare(Long a, Long b) {
        return Long.compare(a, b);
    }
}
