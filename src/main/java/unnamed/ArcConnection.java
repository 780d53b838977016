package unnamed;

import java.net.UnknownHostException;

/**
 * A proxy that takes the name of the user and no password.
 */
public class ArcConnection extends Connection {

    String user;

    public ArcConnection(String host, int port, String user) throws UnknownHostException {
        super(4, host, port);
        this.user = user;
    }
}
