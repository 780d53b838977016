package unnamed;

class InitTask implements Runnable {

    InitTask(App app) {
        objInstRef = app;
    }

    public void run() {
        objInstRef.launcher = new Launcher(false, false);
        App.executor.submit(new StartServiceTask(this));
        objInstRef.getFileRegistry();
    }

    final App objInstRef;
}
