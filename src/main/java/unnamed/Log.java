package unnamed;

/**
 * The program's log: messages go to standard error.
 */
public final class Log {

    public static void write(String message) {
        System.err.println(message);
    }

    public static void log(String message) {
        write(message);
    }
}
