package unnamed;

/**
 * Once a file session is connected, or the session under it replaced, opens the file channels that its transfers
 * take turns with.
 */
class InitializedTask implements Runnable {

    static final int CHANNELS = 3;

    final RemoteFileSession session;

    InitializedTask(RemoteFileSession session) {
        this.session = session;
    }

    public void run() {
        try {
            for (int i = 0; i < CHANNELS; i++) {
                session.enqueue();
            }
        } catch (Exception e) {
            Log.log("File channels not opened: " + e);
        }
    }
}
