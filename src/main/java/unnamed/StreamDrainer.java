package unnamed;

import java.io.IOException;
import java.io.InputStream;

class StreamDrainer implements Runnable {
	
	final UdpRelay owner;
	private final InputStream stream;
	
	StreamDrainer(UdpRelay owner, InputStream stream) {
		this.owner = owner;
		this.stream = stream;
	}

	public void run() {
		byte[] buffer = new byte[1024];

		try {
			while(this.stream.read(buffer) > 0) {
				;
			}
		} catch (IOException ex) {
		}

		this.owner.close();
	}
}
