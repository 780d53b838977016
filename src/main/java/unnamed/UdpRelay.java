package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The UDP relay of one SOCKS5 client: it takes the client's datagrams on its socket, hands each to the peer of the
 * client's address and port, and sends the answers back to the client. It lives as long as the client's control
 * stream.
 */
class UdpRelay {

    final UdpTransport transport;
    final DatagramSocket socket;
    final String serverHost;
    final int serverPort;
    final Map<String, UdpPeer> peers = new ConcurrentHashMap<String, UdpPeer>();
    InetAddress clientAddress;
    int clientPort;

    UdpRelay(UdpTransport transport, InputStream control, String serverHost, int serverPort) throws SocketException {
        this.transport = transport;
        this.serverHost = serverHost;
        this.serverPort = serverPort;
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        UdpTransport.executor.execute(new PacketReceiver(this));
        UdpTransport.executor.execute(new StreamDrainer(this, control));
    }

    void handlePacket(DatagramPacket packet) {
        clientAddress = packet.getAddress();
        clientPort = packet.getPort();
        String key = clientAddress.getHostAddress() + ":" + clientPort;
        peers.computeIfAbsent(key, k -> new UdpPeer(transport, serverHost, serverPort, this, clientAddress, clientPort,
                k, 2)).handleIncoming(packet);
    }

    /**
     * Sends an answer, its SOCKS header first, to the client.
     */
    void send(byte[] data) {
        try {
            socket.send(new DatagramPacket(data, data.length, clientAddress, clientPort));
        } catch (IOException e) {
            ErrorReporter.report(this, e);
        }
    }

    void removePeer(UdpPeer peer) {
        peers.remove(peer.getName());
    }

    void close() {
        socket.close();
        for (UdpPeer peer : new ArrayList<UdpPeer>(peers.values())) {
            peer.close();
        }
    }
}
