package unnamed;

import java.net.DatagramPacket;

public class StatusPacket extends Packet {
	
	int value;
	public short type = PacketType.SHORT_CODE_75;
	byte[] buffer;
	
	public StatusPacket(int srcId, int dstId, int value){
		byte[] ack = new byte[16];
		this.dstId = dstId;
		this.srcId = srcId;
		ShortCodec.writeShort(this.protocol, ack, 0);
		ShortCodec.writeShort(this.type, ack, 2);
		BigEndianInts.writeInt(srcId, ack, 4);
		BigEndianInts.writeInt(dstId, ack, 8);
		BigEndianInts.writeInt(value, ack, 12);
		
		this.packet = new DatagramPacket(ack, ack.length);
	}
	
	public StatusPacket(DatagramPacket packet){
		this.packet = packet;
		this.buffer = this.packet.getData();
		this.protocol = ShortCodec.readShort(this.buffer, 0);
		this.type = ShortCodec.readShort(this.buffer, 2);
		this.srcId = BigEndianInts.readInt(this.buffer, 4);
		this.dstId = BigEndianInts.readInt(this.buffer, 8);
		this.value = BigEndianInts.readInt(this.buffer, 12);
	}
	
	public int getValue(){
		return this.value;
	}

}
