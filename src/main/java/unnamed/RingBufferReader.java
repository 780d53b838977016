package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class RingBufferReader implements Runnable {

    public RingBufferReader(InputStream is) {
        buffer = new int[1024];
        writePos = 0;
        readPos = 0;
        started = false;
        stopped = false;
        inp = is;
    }

    public void run() {
        while (!stopped) {
            // wait until the reader has made room in the buffer
            while (writePos == readPos - 1 || (readPos == 0 && writePos == 1023)) {
                try {
                    Thread.sleep(250L);
                } catch (InterruptedException _ex) {
                    if (stopped) {
                        return;
                    }
                }
            }
            try {
                int i = inp.read();
                if (i == -1) {
                    return;
                }
                buffer[writePos] = i;
            } catch (IOException _ex) {
                return;
            }
            writePos++;
            if (writePos == 1024) {
                writePos = 0;
            }
        }
    }

    public boolean hasData() {
        return writePos != readPos;
    }

    public int read(long timeoutMS) throws IOException {
        if (stopped) {
            return 24;
        }
        if (!started) {
            thread = new Thread(this);
            thread.start();
            started = true;
        }
        while (!hasData() && !stopped) {
            if (--timeoutMS < 0L) {
                throw new IOException(TIMEOUT);
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException _ex) {
            }
        }
        int value = buffer[readPos];
        readPos++;
        if (readPos == 1024) {
            readPos = 0;
        }
        return value;
    }

    public void stop() {
        stopped = true;
        if (thread != null) {
            final Thread thread = this.thread;
            thread.interrupt();
        }
    }

    private int buffer[];
    private int writePos;
    private int readPos;
    private InputStream inp;
    private boolean started;
    private boolean stopped;
    private Thread thread;

    static {
        char ac[] = "".toCharArray();
        for (int i = 0; ac.length > i; i++) {
            char c = ac[i];
            int nTmp;
            switch (i % 7) {
                case 0:
                    nTmp = 94;
                    break;
                case 1:
                    nTmp = 27;
                    break;
                case 2:
                    nTmp = 40;
                    break;
                case 3:
                    nTmp = 25;
                    break;
                case 4:
                    nTmp = 87;
                    break;
                case 5:
                    nTmp = 117;
                    break;
                default:
                    nTmp = 14;
                    break;
            }
            ac[i] = (char) (c ^ (71 ^ nTmp));
        }
        String s = (new String(ac)).intern();
        TIMEOUT = s;
    }

    private static final String TIMEOUT;
}
