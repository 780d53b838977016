package unnamed;

import java.net.DatagramPacket;

public class AckPacket extends Packet {
	
	public short type = PacketType.SHORT_CODE_76;
	byte[] buffer;
	
	public AckPacket(int srcId, int dstId){
		byte[] ack = new byte[12];
		this.dstId = dstId;
		this.srcId = srcId;
		ShortCodec.writeShort(protocol, ack, 0);
		ShortCodec.writeShort(type, ack, 2);
		BigEndianInts.writeInt(srcId, ack, 4);
		BigEndianInts.writeInt(dstId, ack, 8);
		
		this.packet = new DatagramPacket(ack, ack.length);
	}
	
	public AckPacket(DatagramPacket packet){
		this.packet = packet;
		this.buffer = this.packet.getData();
		this.protocol = ShortCodec.readShort(this.buffer, 0);
		this.type = ShortCodec.readShort(this.buffer, 2);
		this.srcId = BigEndianInts.readInt(this.buffer, 4);
		this.dstId = BigEndianInts.readInt(this.buffer, 8);
	}

}
