package unnamed;

/**
 * Shows what a long remote task is doing, one line at a time.
 */
public interface ProgressReporter {

    void report(String line);
}
