package unnamed;

import java.net.DatagramPacket;
import java.net.InetAddress;

public class DataPacket extends Packet{
	
	short type = PacketType.SHORT_CODE_37;
	int flags = 0;
	byte[] payload;
	int length = 0;
	int offset;
	byte[] rawData;
	
	InetAddress address;
	int port;
	int dataOffset;
	int ack;
	long timestamp;
	
	public DataPacket(int flags, byte[] data, int dataOffset, short length, int srcId, int dstId) {
		this.flags = flags;
		this.dataOffset = dataOffset;
		this.length = length;
		
		payload = new byte[this.length];
		
		this.dstId = dstId;
		this.srcId = srcId;
		
		System.arraycopy(data, this.dataOffset, payload, 0, length);
		
		
		this.length = payload.length;
	}
	
	public void buildPacket(int offset) {
		this.offset = offset;
		rawData = new byte[16 + 8 + length];
		ShortCodec.writeShort(protocol, rawData, 0);
		ShortCodec.writeShort(type, rawData, 2);
		BigEndianInts.writeInt(srcId, rawData, 4);
		BigEndianInts.writeInt(dstId, rawData, 8);
		BigEndianInts.writeInt(flags, rawData, 12);
		ShortCodec.writeShort((short)length, rawData, 16);
		BigEndianInts.writeInt(this.offset, rawData, 18);
		System.arraycopy(payload, 0, rawData, 8+14, length);
		
		packet = new DatagramPacket(rawData, rawData.length);
		packet.setAddress(address);
		packet.setPort(port);
		
	}
	
	public DataPacket(DatagramPacket packet) {
		this.packet = packet;
		rawData = this.packet.getData();
		this.protocol = ShortCodec.readShort(rawData, 0);
		this.type = ShortCodec.readShort(rawData, 2);
		this.srcId = BigEndianInts.readInt(rawData, 4);
		this.dstId = BigEndianInts.readInt(rawData, 8);
		this.flags = BigEndianInts.readInt(rawData, 12);
		this.length = ShortCodec.readShort(rawData, 16);
		this.offset = BigEndianInts.readInt(rawData, 18);
		
		int available = Math.max(0, Math.min(packet.getLength(), rawData.length) - (8+14));
		if(this.length < 0 || this.length > available) {
			this.length = available;
		}
		
		this.payload = new byte[this.length];
		System.arraycopy(rawData, 8+14, payload, 0, this.length);
		
	}
	
	public int getFlags() {
		return flags;
	}

	public byte[] getPayload() {
		return payload;
	}
	
	public int getLength() {
		return length;
	}
	
	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public InetAddress getAddress() {
		return address;
	}

	@Override
	public void setAddress(InetAddress address) {
		this.address = address;
	}

	public int getPort() {
		return port;
	}

	@Override
	public void setPort(int port) {
		this.port = port;
	}

	public int getAck() {
		return ack;
	}

	public void setAck(int ack) {
		this.ack = ack;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

}
