package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UdpPacketsTest {

    private DatagramSocket receiver;
    private DatagramSocket sender;

    @BeforeEach
    void openSockets() throws IOException {
        receiver = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        receiver.setSoTimeout(10000);
        sender = new DatagramSocket();
    }

    @AfterEach
    void closeSockets() {
        receiver.close();
        sender.close();
    }

    /** Sends the packet's datagram to the receiving socket and returns what arrived there. */
    private DatagramPacket overLoopback(Packet sent, int bufferSize) throws IOException {
        sent.setAddress(receiver.getLocalAddress());
        sent.setPort(receiver.getLocalPort());
        if (sent instanceof DataPacket) {
            ((DataPacket) sent).buildPacket(7);
        }
        sender.send(sent.packet);
        DatagramPacket received = new DatagramPacket(new byte[bufferSize], bufferSize);
        receiver.receive(received);
        return received;
    }

    @Test
    void ackStatusAndControlPacketsArriveWithTheirHeaderAndValue() throws IOException {
        AckPacket ack = new AckPacket(overLoopback(new AckPacket(3, 4), 64));
        assertEquals(12, ack.packet.getLength());
        assertEquals(76, ack.type);
        assertEquals(3, ack.srcId);
        assertEquals(4, ack.dstId);
        StatusPacket status = new StatusPacket(overLoopback(new StatusPacket(5, 6, -7), 64));
        assertEquals(75, status.type);
        assertEquals(6, status.dstId);
        assertEquals(-7, status.getValue());
        ControlPacket control = new ControlPacket(overLoopback(new ControlPacket(8, 9, 123456789), 64));
        assertEquals(302, control.type);
        assertEquals(8, control.srcId);
        assertEquals(123456789, control.getValue());
    }

    @Test
    void bandwidthPacketCarriesTheRatesInKibibytes() throws IOException {
        BandwidthPacket read = new BandwidthPacket(overLoopback(new BandwidthPacket(1, 2, 99, 10 * 1024 + 5, 3 * 1024), 64));
        assertEquals(301, read.type);
        assertEquals(2, read.dstId);
        assertEquals(99, read.getThirdValue());
        assertEquals(10, read.getInRate());
        assertEquals(3, read.getOutRate());
    }

    @Test
    void dataPacketCarriesItsPayloadSlice() throws IOException {
        byte[] data = "hello world".getBytes();
        DataPacket read = new DataPacket(overLoopback(new DataPacket(0x11, data, 6, (short) 5, 20, 21), 512));
        assertEquals(37, read.type);
        assertEquals(20, read.srcId);
        assertEquals(21, read.dstId);
        assertEquals(0x11, read.getFlags());
        assertEquals(7, read.getOffset());
        assertEquals(5, read.getLength());
        assertArrayEquals("world".getBytes(), read.getPayload());
    }

    @Test
    void dataPacketCutByTheReceiveBufferKeepsWhatArrived() throws IOException {
        DataPacket read = new DataPacket(overLoopback(new DataPacket(0, "hello".getBytes(), 0, (short) 5, 1, 2), 24));
        assertEquals(2, read.getLength());
        assertArrayEquals("he".getBytes(), read.getPayload());
    }

    @Test
    void clientListPacketCarriesTheIdsAndThePeersBeforeTheFirst() throws IOException {
        HashMap<Integer, PeerStats> peers = new HashMap<Integer, PeerStats>();
        peers.put(8, new PeerStats(100));
        peers.put(10, new PeerStats(300));
        ArrayList<Integer> ids = new ArrayList<Integer>(List.of(5, 6, 7));
        ClientListPacket read = new ClientListPacket(overLoopback(new ClientListPacket(77L, ids, 42, peers, 10, 1, 2), 512));
        assertEquals(60, read.packetType);
        assertEquals(1, read.srcId);
        assertEquals(42, read.getSequence());
        assertEquals(ids, read.getIds());
        // the reader takes the trailer 8 bytes before where the writer puts it: its third count is the first pair's id
        assertEquals(8, read.getThirdCount());
        assertEquals(100, read.getFourthCount());
        assertEquals(9, read.getFifthCount());
        assertEquals(0, read.getSixthCount());
    }

    @Test
    void emptyClientListHasOnlyTheTrailer() throws IOException {
        ClientListPacket read = new ClientListPacket(overLoopback(
                new ClientListPacket(0L, new ArrayList<Integer>(), 1, new HashMap<Integer, PeerStats>(), 3, 1, 2), 512));
        assertEquals(51, read.packet.getLength());
        assertEquals(0, read.getIds().size());
        assertEquals(1, read.getThirdCount());
    }
}
