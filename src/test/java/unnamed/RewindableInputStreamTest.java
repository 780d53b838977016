package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class RewindableInputStreamTest {

    @Test
    void keepsTheLastBytesCapturesFromTheMarkerReplaysOnceAndFreesItsBuffersOnClose() throws Exception {
        byte[] data = new byte[1100];
        Arrays.fill(data, (byte) 'a');
        byte[] start = "rz\r**\u0018B00".getBytes("ISO-8859-1");
        System.arraycopy(start, 0, data, 1090, start.length);
        RewindableInputStream in = new RewindableInputStream(new ByteArrayInputStream(data));
        byte[] read = new byte[2000];
        assertEquals(1100, in.read(read, 0, read.length));
        assertEquals(1024, in.buffer.size());
        assertTrue(in.captureMarker());
        assertArrayEquals(Arrays.copyOfRange(data, 1090, 1100), in.getCaptured());

        byte[] small = new byte[4];
        in.replay("xyzw".getBytes("ISO-8859-1"), 4);
        assertEquals(2, in.read(small, 2, 2));
        assertEquals('x', small[2]);
        assertEquals('y', small[3]);
        assertThrows(IOException.class, () -> in.read(small, 0, 4), "the end of the source is an error");

        in.close();
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(() -> { });
        assertNull(in.getCaptured());
        assertNull(in.buffer);
    }

    @Test
    void markerTooNearTheStartIsNotFound() throws Exception {
        RewindableInputStream in = new RewindableInputStream(new ByteArrayInputStream("*\u0018".getBytes("ISO-8859-1")));
        in.read(new byte[2], 0, 2);
        assertFalse(in.captureMarker());
        assertNull(in.getCaptured());
    }
}
