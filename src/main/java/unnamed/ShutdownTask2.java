/*
 * Asks the app lifecycle to shut down when run. Any exception is caught and logged as text, so
 * none escapes run.
 */
package unnamed;

class ShutdownTask2 implements Runnable {

    final ShutdownActionListener listener;
    
    ShutdownTask2(ShutdownActionListener shutdownActionListener) {
        listener = shutdownActionListener;
    }

    @Override
    public void run() {
        try {
            App.getInstance().getLifecycle().shutdown();
        } catch (Exception e) {            
            Log.log(e + "");
        }
    }
}
