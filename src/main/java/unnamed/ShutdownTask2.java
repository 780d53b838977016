package unnamed;

class ShutdownTask2 implements Runnable {

    final ShutdownActionListener listener;
    
    ShutdownTask2(ShutdownActionListener shutdownActionListener) {
        listener = shutdownActionListener;
    }

    @Override
    public void run() {
        try {
            AppContext.getApp().getLifecycle().shutdown();
        } catch (Exception e) {            
            AppContext.getApp().getLogger().getOutput().log(e + "");
        }
    }
}
