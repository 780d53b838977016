package unnamed;

class RestartTask implements Runnable {

        final RestartActionListener listener;
        
        RestartTask(RestartActionListener restartActionListener) {
            listener = restartActionListener;
        }

        @Override
        public void run() {
            try {
                AppContext.getApp().getLifecycle().saveAndStop();
                AppContext.getApp().getLifecycle().exit(0);
            } catch (Exception e) {
                e.printStackTrace();
                AppContext.getApp().getLogger().getOutput().log(e + "");
            }
        }
    }
