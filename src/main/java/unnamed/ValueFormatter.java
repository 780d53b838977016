package unnamed;

/**
 * Formats values for the tables.
 */
public class ValueFormatter {

    /**
     * A byte count with the largest unit that keeps it at 1 or more: 512 B, 1.5 KB, 2.0 MB.
     */
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format("%.1f %sB", bytes / (double) (1L << (unit * 10)), "KMGTPE".charAt(unit - 1));
    }
}
