package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramPacket;
import java.util.BitSet;

import org.junit.jupiter.api.Test;

class SmallPacketsTest {

    @Test
    void stringPairsEncodeAndDecode() {
        StringPairPacket sent = new StringPairPacket("user", "pass word");
        StringPairPacket read = new StringPairPacket(sent.getData());
        assertEquals(265, Packet2.readType(sent.getData()));
        assertEquals("user", read.getFirstText());
        assertEquals("pass word", read.getSecondText());
        AltStringPairPacket sentAlt = new AltStringPairPacket("", "b");
        AltStringPairPacket alt = new AltStringPairPacket(sentAlt.getData());
        assertEquals(365, Packet2.readType(sentAlt.getData()));
        assertEquals("", alt.getFirstText());
        assertEquals("b", alt.getSecondText());
    }

    @Test
    void boolLongPairsEncodeAndDecode() {
        BoolLongPacket read = new BoolLongPacket(new BoolLongPacket(true, -5L).getData());
        assertTrue(read.getSecondText());
        assertEquals(-5L, read.getFirstText());
        AltBoolLongPacket sent = new AltBoolLongPacket(false, Long.MAX_VALUE);
        AltBoolLongPacket alt = new AltBoolLongPacket(sent.getData());
        assertEquals(366, Packet2.readType(sent.getData()));
        assertEquals(false, alt.getSecondText());
        assertEquals(Long.MAX_VALUE, alt.getFirstText());
    }

    @Test
    void typeOnlyPacketsAndParserReadTheShorts() {
        assertArrayEquals(new byte[] {1, 82}, new ErrorPacket().getData());
        assertEquals(339, Packet2.readType(new StatusRequestPacket().getData()));
        assertEquals(-1, Packet2.readType(new byte[1]));
        byte[] data = {1, 9, (byte) 0xff, (byte) 0xfe};
        DatagramPacket packet = new DatagramPacket(data, data.length);
        assertEquals(265, PacketParser.readFirstField(packet));
        assertEquals(-2, PacketParser.readSecondField(packet));
    }

    @Test
    void truncatedStringPacketLeavesTextsUnset() {
        byte[] data = new StringPairPacket("abc", "de").getData();
        data[5] = 100;
        StringPairPacket read = new StringPairPacket(data);
        assertNull(read.getFirstText());
        assertNull(read.getSecondText());
    }

    @Test
    void bitSetsPackBigEndian() {
        BitSet bits = new BitSet();
        bits.set(0);
        bits.set(9);
        byte[] packed = new BitSetCodec().packBits(bits);
        assertArrayEquals(new byte[] {2, 1}, packed);
        assertEquals(bits, new BitSetCodec().unpackBits(packed));
    }
}
