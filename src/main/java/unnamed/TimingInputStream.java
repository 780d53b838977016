/*
 * Wraps a stream so single-byte reads are timed and slow ones logged, until disable() makes reads
 * return a constant instead.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TimingInputStream extends FilterInputStream {

	public TimingInputStream(InputStream in) {
		super(in);
	}

	public void disable() {
		disabled = true;
	}
	
	long lastTime = 0;
	int readCount = 0;
	
	/**
	 * Returns what read() returns, including -1 at end of stream.
	 */
	public int readTimed(long minTime) throws IOException {
		// once disabled, byte 24 is returned instead of reading
		if (disabled) {
			return 24;
		}
		long start = System.currentTimeMillis();
		int r = read();
		long time = (System.currentTimeMillis() - start);
		// Only reads over 600 ms are logged; a 750 ms read logs the label followed by 750.
		if (time > 600 ) {
			Log.log(label + time);
		} 
		return r;
	}
	private static IOException passThrough(IOException e) { return e; };

	private static final String label = ""; 

	
	private boolean disabled = false;
}
