package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;

class ReceiveLoop implements Runnable {
	final UdpPeer session;

	ReceiveLoop(UdpPeer socketReader) {
		this.session = socketReader;
	}

	public void run() {
		boolean notDebug = UdpTransport.isNotDebugMode();
		// when the flag is set, the first receive happens before the running check
		boolean checkRunning = !notDebug;

		while(true) {
			if(checkRunning && !this.session.running) {
				return;
			}

			byte[] bytes = new byte[1500];
			DatagramPacket packet = new DatagramPacket(bytes, bytes.length);

			try {
				this.session.socket.receive(packet);
				this.session.deliverPacket(packet);
			} catch (IOException ex) {
				if(!notDebug) {
					return;
				}
			}

			checkRunning = true;
		}
	}
}
