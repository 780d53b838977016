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
}
