/*
 * Packs two strings behind a short type code and unpacks them again. Every string goes out as a
 * 4-byte length and then its bytes in the platform default charset, and the byte-array constructor
 * reads lengths and bytes back in that order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StringPairPacket extends Packet2 {

	String firstText;
	String secondText;

	public StringPairPacket(String firstText, String secondText) {
		super();
		this.type = OpCodes.code265;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try {
			dos.writeShort(this.type);
			// For "hi" and "x" the output is 2 + 4 + 2 + 4 + 1 = 13 bytes; passing null raises
			// NullPointerException from the constructor, because the catch covers only
			// IOException.
			dos.writeInt(firstText.getBytes().length);
			dos.write(firstText.getBytes());
			dos.writeInt(secondText.getBytes().length);
			dos.write(secondText.getBytes());
			this.data = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public StringPairPacket(byte[] data) {
		super();
		this.type = OpCodes.code265;

		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);

		try {
			this.type = dis.readShort();
			int firstTextLength;
			firstTextLength = dis.readInt();
			// Lengths below zero or past the bytes left are refused before any array is made, so a
			// damaged length cannot force a huge allocation; the printed exception leaves both
			// texts null, or just the first filled when the second length is bad.
			if (firstTextLength < 0 || firstTextLength > dis.available()) {
				throw new IOException("Invalid text length: " + firstTextLength);
			}
			byte[] firstTextBytes;
			firstTextBytes = new byte[firstTextLength];
			dis.read(firstTextBytes);
			this.firstText = new String(firstTextBytes);

			int secondTextLength;
			secondTextLength = dis.readInt();
			if (secondTextLength < 0 || secondTextLength > dis.available()) {
				throw new IOException("Invalid text length: " + secondTextLength);
			}
			byte[] secondTextBytes;
			secondTextBytes = new byte[secondTextLength];
			dis.read(secondTextBytes);
			this.secondText = new String(secondTextBytes);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getSecondText() {
		return secondText;
	}

	public void setSecondText(String secondText) {
		this.secondText = secondText;
	}

	public String getFirstText() {
		return firstText;
	}

	public void setFirstText(String firstText) {
		this.firstText = firstText;
	}

}
