package unnamed;

/**
 * Drops a closed file session's references, a while after it was closed.
 */
class DisposeTask implements Runnable {

    final RemoteFileSession session;

    DisposeTask(RemoteFileSession session) {
        this.session = session;
    }

    public void run() {
        session.reset();
    }
}
