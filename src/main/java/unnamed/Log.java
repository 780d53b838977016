package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The program's log: messages go to standard error and are kept for the log view.
 */
public final class Log {

    private static final List<String> lines = new CopyOnWriteArrayList<>();

    public static void write(String message) {
        lines.add(message);
        System.err.println(message);
    }

    public static void log(String message) {
        write(message);
    }

    public static void info(String message) {
        write(message);
    }

    public static void debug(String message) {
        write(message);
    }

    public static void warn(Object message) {
        write(String.valueOf(message));
    }

    public static List<String> lines() {
        return lines;
    }
}
