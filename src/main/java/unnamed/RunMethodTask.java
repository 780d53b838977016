package unnamed;

class RunMethodTask implements Runnable {
    final Refresher target;

    RunMethodTask(Refresher r) { target = r; }

    public void run() {
        target.update();
    }
}
