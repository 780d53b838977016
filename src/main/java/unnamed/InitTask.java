package unnamed;

class InitTask implements Runnable {

    InitTask(App app) {
        this.app = app;
    }

    public void run() {
        app.launcher = new Launcher(false, false);
        App.executor.submit(new StartServiceTask(this));
        app.getFileRegistry();
    }

    final App app;
}
