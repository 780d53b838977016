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
		ShortCodec.write(this.protocol, ack, 0);
		ShortCodec.write(this.type, ack, 2);
		IntCodec.write(srcId, ack, 4);
		IntCodec.write(dstId, ack, 8);
		IntCodec.write(value, ack, 12);
		
		this.packet = new DatagramPacket(ack, ack.length);
	}
	
	public StatusPacket(DatagramPacket packet){
		this.packet = packet;
		this.buffer = this.packet.getData();
		this.protocol = ShortCodec.read(this.buffer, 0);
		this.type = ShortCodec.read(this.buffer, 2);
		this.srcId = IntCodec.read(this.buffer, 4);
		this.dstId = IntCodec.read(this.buffer, 8);
		this.value = IntCodec.read(this.buffer, 12);
	}
	
	public int getValue(){
		return this.value;
	}

}
