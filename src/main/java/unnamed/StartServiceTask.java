package unnamed;

class StartServiceTask implements Runnable {

    StartServiceTask(InitTask init) {
        this.init = init;
    }

    public void run() {
        init.app.launcher.run();
    }

    final InitTask init;
}
