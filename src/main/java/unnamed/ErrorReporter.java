package unnamed;

import java.awt.event.KeyEvent;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.KeyStroke;

/**
 * Reports the errors that no code catches, and knows the keys bound to key strokes.
 */
public class ErrorReporter implements Thread.UncaughtExceptionHandler {

    private static final ErrorReporter logger = new ErrorReporter();
    private static final Set<Object> quiet = ConcurrentHashMap.newKeySet();
    private static final Map<KeyStroke, Key> keys = Map.of(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), new Key(ActionKind.CANCEL));

    /**
     * The key bound to a stroke, or null.
     */
    public static Key lookup(KeyStroke stroke) {
        return keys.get(stroke);
    }

    public static void install() {
        Thread.setDefaultUncaughtExceptionHandler(new ErrorReporter());
    }

    public void uncaughtException(Thread thread, Throwable error) {
        System.err.println("Uncaught error in thread " + thread.getName() + ":");
        error.printStackTrace();
    }

    /**
     * Logs an error that the caller handled.
     */
    public static void logError(String message, Throwable error) {
        System.err.println(message + ": " + error);
    }

    public static void logException(Class source, Exception error) {
        System.err.println(source.getName() + ": " + error);
    }

    /**
     * Logs an error that its source caught and recovered from.
     */
    public static void report(Object source, Throwable error) {
        System.err.println(source.getClass().getName() + ": " + error);
    }

    /**
     * Logs what a source does, unless setVerbose made it quiet.
     */
    public static void info(Object source, String message) {
        if (!quiet.contains(source)) {
            Log.write(source.getClass().getName() + ": " + message);
        }
    }

    public static void setVerbose(Object source, boolean verbose) {
        if (verbose) {
            quiet.remove(source);
        } else {
            quiet.add(source);
        }
    }

    public static void warn(Object source, String message) {
        warn(source, message, null);
    }

    public static void warn(Object source, Throwable error) {
        warn(source, "", error);
    }

    public static void warn(Object source, String message, Throwable error) {
        logger.warn(source.getClass().getName() + ": " + message + (error != null ? " " + error : ""));
    }

    public static void error(Object source, String message) {
        error(source, message, null);
    }

    public static void error(Object source, String message, Throwable error) {
        Log.write("Error: " + source.getClass().getName() + ": " + message + (error != null ? " " + error : ""));
    }

    public static ErrorReporter getLogger() {
        return logger;
    }

    public void warn(String message) {
        Log.write("Warning: " + message);
    }
}
