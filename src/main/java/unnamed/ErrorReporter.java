package unnamed;

/**
 * Reports the errors that no code catches.
 */
public class ErrorReporter implements Thread.UncaughtExceptionHandler {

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
}
