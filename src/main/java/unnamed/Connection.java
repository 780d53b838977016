package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A proxy to connect through: its kind ({@link ArcConnection} or {@link TunnelConnection}), its address and port,
 * and the hosts reached directly, not through it.
 */
public class Connection {

    int type;
    InetAddress address;
    int port;
    HostHistory hostHistory = new HostHistory();

    Connection(int type, String host, int port) throws UnknownHostException {
        this.type = type;
        this.address = InetAddress.getByName(host);
        this.port = port;
    }
}
