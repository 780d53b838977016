package unnamed;

class ReadyTask implements Runnable {

    ReadyTask(StartupTask objRef) {
        objInstRef = objRef;
    }

    public void run() {
    }

    final StartupTask objInstRef;
}
