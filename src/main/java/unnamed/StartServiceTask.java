package unnamed;

class StartServiceTask implements Runnable {

    StartServiceTask(InitTask objRef) {
        objInstRef = objRef;
    }

    public void run() {
        objInstRef.objInstRef.launcher.run();
    }

    final InitTask objInstRef;
}
