package unnamed;

import java.net.DatagramPacket;

public class PacketParser {

    /**
     * @param packet the datagram
     * @return the short at offset 0 of the packet data
     */
    public static int readFirstField(DatagramPacket packet) {
        return ShortCodec.readShort(packet.getData(), 0);
    }

    /**
     * @param packet the datagram
     * @return the short at offset 2 of the packet data
     */
    public static int readSecondField(DatagramPacket packet) {
        return ShortCodec.readShort(packet.getData(), 2);
    }
}
