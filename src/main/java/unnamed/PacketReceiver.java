package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;

class PacketReceiver implements Runnable {
	final UdpRelay owner;

	PacketReceiver(UdpRelay owner) {
		this.owner = owner;
	}

	public void run() {
		while(true) {
			byte[] bytes = new byte[1500];
			DatagramPacket packet = new DatagramPacket(bytes, bytes.length);

			try {
				this.owner.socket.receive(packet);
				this.owner.handlePacket(packet);
			} catch (IOException ex) {
				return;
			}
		}
	}
}
