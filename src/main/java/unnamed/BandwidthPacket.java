package unnamed;

import java.net.DatagramPacket;

public class BandwidthPacket extends Packet {
	
	int thirdValue;
	int inRate;
	int outRate;
	public short type = PacketType.SHORT_CODE_301;
	byte[] buffer = new byte[20];

	public BandwidthPacket(int srcId, int dstId, int thirdValue, int inRate, int outRate){
		ShortCodec.writeShort(this.protocol, buffer, 0);
		ShortCodec.writeShort(this.type, buffer, 2);
		BigEndianInts.writeInt(srcId, buffer, 4);
		BigEndianInts.writeInt(dstId, buffer, 8);
		BigEndianInts.writeInt(thirdValue, buffer, 12);
		ShortCodec.writeShort((short)(inRate / 1024), buffer, 16);
		ShortCodec.writeShort((short)(outRate / 1024), buffer, 18);
		
		this.packet = new DatagramPacket(buffer, buffer.length);
	}
	
	public BandwidthPacket(DatagramPacket packet){
		this.packet = packet;
		this.buffer = this.packet.getData();
		this.protocol = ShortCodec.readShort(this.buffer, 0);
		this.type = ShortCodec.readShort(this.buffer, 2);
		this.srcId = BigEndianInts.readInt(this.buffer, 4);
		this.dstId = BigEndianInts.readInt(this.buffer, 8);
		this.thirdValue = BigEndianInts.readInt(this.buffer, 12);
		this.inRate = ShortCodec.readShort(this.buffer, 16);
		this.outRate = ShortCodec.readShort(this.buffer, 18);
	}
	
	public int getThirdValue() {
		return thirdValue;
	}

	public void setThirdValue(int thirdValue) {
		this.thirdValue = thirdValue;
	}

	public void setInRate(int inRate) {
		this.inRate = inRate;
	}

	public int getInRate() {
		return inRate;
	}

	public int getOutRate() {
		return outRate;
	}

	public void setOutRate(int outRate) {
		this.outRate = outRate;
	}
}
