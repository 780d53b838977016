package unnamed;

/**
 * What is known of a peer listed by a {@link ClientListPacket}: its speed.
 */
public class PeerStats {

	final int speed;

	public PeerStats(int speed) {
		this.speed = speed;
	}

	public int getSpeed() {
		return speed;
	}
}
