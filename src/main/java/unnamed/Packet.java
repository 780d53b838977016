package unnamed;

import java.net.DatagramPacket;
import java.net.InetAddress;

import m.ChartSegment;

/**
 * The base of the UDP protocol's packets: the header fields every packet starts with (protocol, type, source and
 * destination ids) and the datagram that carries them.
 */
public abstract class Packet {

	short protocol;
	short packetType;
	int srcId;
	int dstId;
	DatagramPacket packet;

	private static ChartSegment[] guards;

	/**
	 * Sets the address that the datagram is sent to.
	 */
	public void setAddress(InetAddress address) {
		packet.setAddress(address);
	}

	/**
	 * Sets the port that the datagram is sent to.
	 */
	public void setPort(int port) {
		packet.setPort(port);
	}

	public static ChartSegment[] getGuards() {
		return guards;
	}

	public static void setGuards(ChartSegment[] value) {
		guards = value;
	}
}
