package unnamed;

class ReadyTask implements Runnable {

    ReadyTask(StartupTask startup) {
        this.startup = startup;
    }

    public void run() {
    }

    final StartupTask startup;
}
