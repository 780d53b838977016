package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

import m.ChartSegment;

/**
 * An InputStream that keeps the most recently read bytes so that data that was
 * accidentally consumed can be captured and replayed.
 */
public class RewindableInputStream extends InputStream {
	InputStream source;
	LinkedList<Byte> buffer = new LinkedList<Byte>();
	int maxBuffer = 1024;

	// used to store data captured with captureMarker()
	byte[] captured;

	// our read from source code ignores the pausing since we WANT to be
	// able to read() stuff while paused!
	boolean paused = false;

	// set when the next read(byte[], int, int) should return replayData
	// instead of reading from the source
	boolean replaying = false;
	byte[] replayData = null;
	int replayLength = 0;

	public RewindableInputStream(InputStream source) {
		this.source = source;
	}

	@Override
	public int read() throws IOException {

		int c = source.read();

		buffer.add((byte) c);
		while (buffer.size() > maxBuffer) {
			buffer.remove(0);
		}
		return c;
	}

	// nesting depth of read(byte[], int, int) calls
	int readDepth = 0;

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		readDepth++;

		int start = (int) System.currentTimeMillis();

		int r = 0;
		if (!replaying) {
			r = source.read(b, off, len);
		} else {
			r = Math.min(len, replayLength);
			System.arraycopy(replayData, 0, b, off, r);

			replaying = false;
		}

		if (r < 0) {
			throw new IOException(message);

		}

		for (int i = off; i < (off + r); i++) {
			if (!paused) {
				buffer.add(b[i]);
				if (buffer.size() > maxBuffer) {
					buffer.remove(0);
				}
			}
		}

		new String(b, 0, r);
		readDepth--;

		if (ChartSegment.current() != null) {
			setFrames(new ChartSegment[2]);
		}

		return r;

	}

	public synchronized void replay(byte[] data, int length) throws IOException {
		replaying = true;
		replayData = data;
		replayLength = length;
	}

	// pauses buffering and searches the buffer backwards for the bytes
	// 42, 42, 24; if found, captures from five bytes before the marker's
	// last byte to the end of the buffer
	public synchronized boolean captureMarker() {

		paused = true;
		captured = null;
		int[] ints = new int[buffer.size()];
		char[] cs = new char[buffer.size()];

		for (int i = 0; i < buffer.size(); i++) {
			ints[i] = buffer.get(i);
			cs[i] = (char) (ints[i] & 0xff);
		}
		int len = ints.length;
		boolean found = false;
		for (int i = (buffer.size() - 1); i > 1; i--) {
			if (ints[i] == 24 && ints[i - 1] == 42 && ints[i - 2] == 42) {
				found = true;
				// we found our marker
				int capLen = 5 + buffer.size() - i;
				captured = new byte[capLen];
				for (int s = 0; s < capLen; s++) {
					captured[s] = buffer.get(s + i - 5);
				}
				return true;
			}
		}
		return found;
	}

	public boolean getPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	@Override
	public void close() throws IOException {

		super.close();
		if (source != null) {
			source.close();
		}
		release();

	}

	public byte[] getCaptured() {
		return captured;
	}

	public void setCaptured(byte[] captured) {
		this.captured = captured;
	}

	public void dispose() {
		source = null;
		buffer = null;
		captured = null;
		replayData = null;
	}

	private static ChartSegment[] frames;

	static {

		if (getFrames() == null) {
			setFrames(new ChartSegment[5]);
		}
	}

	public void release() {

		App.timer.schedule(new RotateTask(this) ,
				Settings.mode);

	}

	public static void setFrames(ChartSegment[] frames) {
		RewindableInputStream.frames = frames;
	}

	public static ChartSegment[] getFrames() {
		return frames;
	}

	private static final String message = "";

}
