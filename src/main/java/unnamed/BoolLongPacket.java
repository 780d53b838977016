/*
 * Encodes or decodes a packet holding a boolean and a long behind a short type code, big-endian
 * via Data streams; the value constructor writes the bytes and the byte-array constructor parses
 * them back into fields.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BoolLongPacket extends Packet2 {

	boolean flag2;
	long value;

	public BoolLongPacket(boolean flag2, long value) {
		super();
		this.type = OpCodes.code265;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try {
			// Result is 11 bytes: a 2-byte type, a 1-byte boolean and an 8-byte long.
			dos.writeShort(this.type);
			dos.writeBoolean(flag2);
			dos.writeLong(value);
			this.data = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public BoolLongPacket(byte[] data) {
		super();
		this.type = OpCodes.code265;

		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);

		try {
			// Type comes from the data, overriding the code assigned above; fewer than 11 bytes
			// end in a printed EOFException, with unread fields left at false or 0.
			this.type = dis.readShort();
			this.flag2 = dis.readBoolean();
			this.value = dis.readLong();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean getSecondText() {
		return flag2;
	}

	public void setFlag2(boolean flag2) {
		this.flag2 = flag2;
	}

	public long getFirstText() {
		return value;
	}

}
