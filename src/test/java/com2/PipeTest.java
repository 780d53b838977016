package com2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.time.Duration;

import org.junit.jupiter.api.Test;

class PipeTest {

    @Test
    void writerGrowsTheReadersBufferInsteadOfBlocking() {
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
        ResizablePipeInputStream in = new ResizablePipeInputStream(16, 1024);
        NotifyingPipeOutputStream out = new NotifyingPipeOutputStream(in, true);
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        out.write(data, 0, 10);
        assertEquals(3, in.read(new byte[3]));
        out.write(data, 10, 90);
        assertEquals(97, in.available());
        byte[] rest = new byte[97];
        assertEquals(97, in.read(rest));
        assertEquals(3, rest[0]);
        assertEquals(99, rest[96]);
        });
    }

    @Test
    void wrappedDataKeepsItsOrderWhenTheBufferGrows() throws IOException {
        ResizablePipeInputStream in = new ResizablePipeInputStream(8, 64);
        NotifyingPipeOutputStream out = new NotifyingPipeOutputStream(in, true);
        out.write(new byte[] {1, 2, 3, 4, 5, 6});
        in.read(new byte[4]);
        out.write(new byte[] {7, 8, 9, 10});
        out.write(new byte[] {11, 12, 13, 14, 15});
        byte[] all = new byte[11];
        assertEquals(11, in.read(all));
        assertArrayEquals(new byte[] {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15}, all);
    }

    @Test
    void closingTheReaderClosesTheWriter() throws IOException {
        PipedOutputStream out = new PipedOutputStream();
        ClosingPipeInputStream in = new ClosingPipeInputStream(out);
        out.write(1);
        in.close();
        assertEquals(1, in.read());
        assertEquals(-1, in.read());
    }

    @Test
    void byteSinkStreamPassesBytesAndFlushes() throws IOException {
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        int[] flushes = {0};
        ByteSinkOutputStream out = new ByteSinkOutputStream(new ByteSink() {
            public void writeBytes(byte[] bytes) { got.write(bytes, 0, bytes.length); }
            public void flush() { flushes[0]++; }
        });
        out.write(new byte[] {1, 2, (byte) 300}, 0, 3);
        out.flush();
        assertArrayEquals(new byte[] {1, 2, 44}, got.toByteArray());
        assertEquals(1, flushes[0]);
        assertThrows(IOException.class, () -> new NotifyingPipeOutputStream(new ResizablePipeInputStream(new PipedOutputStream()), true));
    }
}
