package unnamed;

class NoOpTask implements Runnable {

    NoOpTask(App objRef) {
        objInstRef = objRef;
    }

    public void run() {
    }

    final App objInstRef;
}
