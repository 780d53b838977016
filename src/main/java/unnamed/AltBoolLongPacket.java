/*
 * Encodes or decodes a packet carrying one boolean and one long after a short type code, in
 * big-endian order through DataOutputStream and DataInputStream; one constructor builds bytes from
 * values, the other reads values back.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class AltBoolLongPacket extends Packet2 {

	boolean flag3;
	long value;

	public AltBoolLongPacket(boolean flag3, long value) {
		super();
		this.type = OpCodes.code366;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try {
			// Layout is 2 bytes of type, 1 byte of boolean, then 8 bytes of long, 11 bytes in all.
			dos.writeShort(this.type);
			dos.writeBoolean(flag3);
			dos.writeLong(value);
			this.data = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public AltBoolLongPacket(byte[] data) {
		super();
		this.type = OpCodes.code366;

		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);

		try {
			// The type read here replaces the code set above; input shorter than 11 bytes stops
			// with a printed EOFException, leaving later fields at false or 0.
			this.type = dis.readShort();
			this.flag3 = dis.readBoolean();
			this.value = dis.readLong();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean getSecondText() {
		return flag3;
	}

	public void setFlag3(boolean flag3) {
		this.flag3 = flag3;
	}

	public long getFirstText() {
		return value;
	}

}
