package unnamed;

import java.net.DatagramPacket;

public class AckPacket extends Packet {
	
	public short type = PacketType.SHORT_CODE_76;
	byte[] buffer;
	
	public AckPacket(int srcId, int dstId){
		byte[] ack = new byte[12];
		this.dstId = dstId;
		this.srcId = srcId;
		ShortCodec.write(protocol, ack, 0);
		ShortCodec.write(type, ack, 2);
		IntCodec.write(srcId, ack, 4);
		IntCodec.write(dstId, ack, 8);
		
		this.packet = new DatagramPacket(ack, ack.length);
	}
	
	public AckPacket(DatagramPacket packet){
		this.packet = packet;
		this.buffer = this.packet.getData();
		this.protocol = ShortCodec.read(this.buffer, 0);
		this.type = ShortCodec.read(this.buffer, 2);
		this.srcId = IntCodec.read(this.buffer, 4);
		this.dstId = IntCodec.read(this.buffer, 8);
	}

}
