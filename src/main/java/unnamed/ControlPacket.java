package unnamed;

import java.net.DatagramPacket;

public class ControlPacket extends Packet {
	
	public short type = PacketType.SHORT_CODE_302;
	int value;
	byte[] buffer = new byte[16];
	
	public ControlPacket(int srcId, int dstId, int value){
		ShortCodec.writeShort(this.protocol, buffer, 0);
		ShortCodec.writeShort(this.type, buffer, 2);
		BigEndianInts.writeInt(srcId, buffer, 4);
		BigEndianInts.writeInt(dstId, buffer, 8);
		BigEndianInts.writeInt(value, buffer, 12);
		
		this.packet = new DatagramPacket(buffer, buffer.length);
	}

	public ControlPacket(DatagramPacket packet){
		this.packet = packet;
		this.buffer = this.packet.getData();
		this.protocol = ShortCodec.readShort(this.buffer, 0);
		this.type = ShortCodec.readShort(this.buffer, 2);
		this.srcId = BigEndianInts.readInt(this.buffer, 4);
		this.dstId = BigEndianInts.readInt(this.buffer, 8);
		this.value = BigEndianInts.readInt(this.buffer, 12);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
