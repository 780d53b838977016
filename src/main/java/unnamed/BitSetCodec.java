/*
 * Converts between byte arrays and BitSet with bit 0 in the lowest bit of the last byte, so bytes
 * {0x01, 0x80} map to bits 7 and 8.
 */
package unnamed;

import java.util.BitSet;

public class BitSetCodec {

	final byte[] indexTable; // size 8
	BitSet bits;
	byte[] packedBytes;

	public BitSetCodec() {
		boolean flag = PacketReader.getFlag();
		bits = new BitSet();
		indexTable = new byte[8];
		for (int i = 0; (i < 8); i++) {
			indexTable[i] = (byte) i;
		}
	}

	public BitSet unpackBits(byte[] bytes) {
		boolean flag = PacketReader.getFlag();
		for (int i = 0; i < bytes.length * 8; i++) {
			if ((bytes[bytes.length - i / 8 - 1] & (1 << (i % 8))) > 0) {
				bits.set(i);
			}
		}
		// Bits accumulate in the shared field across calls, as it is never cleared.
		return bits;
	}

	public byte[] packBits(BitSet bits) {
		boolean flag = PacketReader.isFlagCleared();
		packedBytes = new byte[(bits.length() - 1) / 8 + 1];

		for (int i = 0; i <= bits.length(); i++) {
			if (bits.get(i)) {
				packedBytes[packedBytes.length - i / 8 - 1] |= 1 << (i % 8);
			}
		}

		return packedBytes;
	}
}
