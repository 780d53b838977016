package com2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class CodecTest {

    @Test
    void base64EncodesIn76ColumnLinesAndDecodesBack() {
        assertEquals("TWFu\n", Base64.encode("Man".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("TQ==\n", Base64.encode(new byte[] {'M'}));
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        String text = Base64.encode(data);
        assertEquals(java.util.Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(data) + "\n", text);
        assertArrayEquals(data, Base64.decode(text));
        assertArrayEquals("Ma".getBytes(StandardCharsets.US_ASCII), Base64.decode("TWE="));
    }

    @Test
    void base64RejectsBadInput() {
        assertNull(Base64.decode("TWF"));
        assertNull(Base64.decode("T*Fu"));
        assertNull(Base64.decode("TR=="));
        assertEquals(0, Base64.decode(" \n").length);
    }

    @Test
    void bufferCacheHandsOutPowerOfTwoBuffersAndReusesThem() {
        BufferCache.clearCharCache();
        char[] chars = BufferCache.getCharBuffer(1500);
        assertEquals(2048, chars.length);
        assertSame(chars, BufferCache.getCharBuffer(100));
        assertEquals(4096, BufferCache.getCharBuffer(3000).length);
        assertEquals(1024, BufferCache.getByteBuffer(10).length);
        assertEquals(300000, BufferCache.getByteBuffer(300000).length);
    }
}
