/*
 * Saves and stops the app lifecycle, then exits with status 0. If either step throws, the stack
 * trace is printed and the error is logged, and an exception from saveAndStop skips the exit.
 */
package unnamed;

class RestartTask implements Runnable {

        final RestartActionListener listener;
        
        RestartTask(RestartActionListener restartActionListener) {
            listener = restartActionListener;
        }

        @Override
        public void run() {
            try {
                App.getInstance().getLifecycle().saveAndStop();
                App.getInstance().getLifecycle().exit(0);
            } catch (Exception e) {
                e.printStackTrace();
                Log.log(e + "");
            }
        }
    }
