package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Carries the datagrams of UDP relay peers: it opens their connections, runs their receive loops and keeps the
 * number of the last datagram sent on each connection.
 */
class UdpTransport {

    static final ExecutorService executor = App.executor;

    private static boolean notDebugMode;

    final Map<UdpConnection, Integer> store = new ConcurrentHashMap<UdpConnection, Integer>();

    static boolean isNotDebugMode() {
        return notDebugMode;
    }

    /**
     * A connection from the peer's socket to host:port. The server is the one the peer was made for; the
     * datagrams go straight to their destination.
     */
    UdpConnection createNamedConnection(UdpPeer peer, InetAddress server, int serverPort, String host, int port,
            int retries) {
        return new UdpConnection(peer.socket, new InetSocketAddress(host, port), retries);
    }
}
