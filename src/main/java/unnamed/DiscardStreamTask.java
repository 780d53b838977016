package unnamed;

/**
 * Closes a file channel opened after its session was closed.
 */
class DiscardStreamTask implements Runnable {

    final RemoteFileSession session;
    final com2.StreamContext channel;

    DiscardStreamTask(RemoteFileSession session, com2.StreamContext channel) {
        this.session = session;
        this.channel = channel;
    }

    public void run() {
        channel.disconnect();
    }
}
