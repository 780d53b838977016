package unnamed;

/**
 * Delays, in milliseconds, for tasks run through {@link TaskTimer#schedule}.
 */
public class TaskMode {

    /**
     * Runs the task as soon as the Swing thread is free.
     */
    public static final int DEFAULT = 0;
}
