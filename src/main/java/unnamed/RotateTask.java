package unnamed;

/**
 * Frees what a closed {@link RewindableInputStream} holds: its source, the bytes it kept, captured or would replay.
 */
class RotateTask implements Runnable {

    final RewindableInputStream stream;

    RotateTask(RewindableInputStream stream) {
        this.stream = stream;
    }

    @Override
    public void run() {
        stream.dispose();
    }
}
