package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;

class UdpRelayTest {

    @Test
    void datagramHeadersNameAnAddressOrAHostBeforeThePayload() throws Exception {
        SocksReply out = new SocksReply(0, InetAddress.getByName("127.0.0.1"), 5353);
        out.buffer[0] = 0;
        byte[] datagram = new byte[out.buffer.length + 2];
        System.arraycopy(out.buffer, 0, datagram, 0, out.buffer.length);
        datagram[datagram.length - 2] = 'h';
        datagram[datagram.length - 1] = 'i';
        ByteArrayInputStream in = new ByteArrayInputStream(datagram);
        SocksReply read = new SocksReply(in);
        assertEquals(InetAddress.getByName("127.0.0.1"), read.address);
        assertEquals(5353, read.port);
        assertArrayEquals(new byte[] {'h', 'i'}, in.readAllBytes());
        SocksReply named = new SocksReply(new ByteArrayInputStream(new SocksReply(0, "localhost", 53).buffer));
        assertNull(named.address);
        assertEquals("localhost", named.host);
        assertEquals(53, named.port);
        assertThrows(IOException.class, () -> new SocksReply(new ByteArrayInputStream(new byte[] {0, 0, 0, 9, 1})));
    }

    @Test
    void relayClosesWhenTheControlStreamEnds() throws Exception {
        PipedOutputStream control = new PipedOutputStream();
        UdpRelay relay = new UdpRelay(new UdpTransport(), new PipedInputStream(control), "127.0.0.1", 1080);
        control.write(new byte[] {1, 2, 3});
        Thread.sleep(200);
        assertTrue(!relay.socket.isClosed());
        control.close();
        for (int i = 0; i < 50 && !relay.socket.isClosed(); i++) {
            Thread.sleep(20);
        }
        assertTrue(relay.socket.isClosed());
    }
}
