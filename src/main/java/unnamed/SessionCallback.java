package unnamed;

/**
 * Run when an SSH session ends: the file session working over it lets its channels go.
 */
public class SessionCallback implements Runnable {

    RemoteFileSession session;

    public void setSession(RemoteFileSession session) {
        this.session = session;
    }

    public void run() {
        session.disconnect();
    }
}
