package unnamed;

import java.net.DatagramPacket;

public class ControlPacket extends Packet {
	
	public short type = PacketType.SHORT_CODE_302;
	int value;
	byte[] buffer = new byte[16];
	
	public ControlPacket(int srcId, int dstId, int value){
		ShortCodec.write(this.protocol, buffer, 0);
		ShortCodec.write(this.type, buffer, 2);
		IntCodec.write(srcId, buffer, 4);
		IntCodec.write(dstId, buffer, 8);
		IntCodec.write(value, buffer, 12);
		
		this.packet = new DatagramPacket(buffer, buffer.length);
	}

	public ControlPacket(DatagramPacket packet){
		this.packet = packet;
		this.buffer = this.packet.getData();
		this.protocol = ShortCodec.read(this.buffer, 0);
		this.type = ShortCodec.read(this.buffer, 2);
		this.srcId = IntCodec.read(this.buffer, 4);
		this.dstId = IntCodec.read(this.buffer, 8);
		this.value = IntCodec.read(this.buffer, 12);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
