/*
 * Builds a 2-byte packet holding only type code338, and flips the shared Packet2 flag when
 * PacketException tags are set.
 */
package unnamed;

import errors.PacketException;

public class ErrorPacket extends Packet2 {

	public ErrorPacket() {
		super();
		boolean flag = Packet2.getFlag();
		this.data = new byte[2];
		this.type = OpCodes.code338;

		try {
			ShortCodec.writeShort(this.type, this.data, 0);
			if (PacketException.getTags() != null) {
				Packet2.setFlag(!flag);
			}
		} catch (PacketException e) {
			throw e;
		}

	}
}
