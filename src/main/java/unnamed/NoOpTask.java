package unnamed;

class NoOpTask implements Runnable {

    NoOpTask(App app) {
        this.app = app;
    }

    public void run() {
    }

    final App app;
}
