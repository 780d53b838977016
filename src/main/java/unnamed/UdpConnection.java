package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Sends a relay peer's datagrams on to one destination, from the peer's socket, so that the answers come back to
 * the peer.
 */
class UdpConnection {

    final DatagramSocket socket;
    final InetSocketAddress destination;
    final int retries;

    UdpConnection(DatagramSocket socket, InetSocketAddress destination, int retries) {
        this.socket = socket;
        this.destination = destination;
        this.retries = retries;
    }

    /**
     * Sends the payload, trying again up to retries times when sending fails.
     */
    void receivePacket(byte[] payload, int number) throws IOException {
        for (int attempt = 0;; attempt++) {
            try {
                socket.send(new DatagramPacket(payload, payload.length, destination));
                return;
            } catch (IOException e) {
                if (attempt >= retries) {
                    throw new IOException("Datagram " + number + " to " + destination + " not sent", e);
                }
            }
        }
    }
}
