package unnamed;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.HashMap;

import m.ChartSegment;

public class ClientListPacket extends Packet {

	int sequence;
	ArrayList<Integer> ids;
	
	public ArrayList getIds() {
		return ids;
	}

	int firstCount;
	int secondCount;
	int thirdCount;
	int fourthCount;
	int fifthCount;
	int sixthCount;
	
	byte[] buffer = null;
	
	
	public ClientListPacket(long peerId, ArrayList ids, int sequence, HashMap<Integer, PeerStats> peers, int firstPeerId, int srcId, int dstId){		
		this.dstId = dstId;
		this.srcId = srcId;
		ChartSegment[] guards = Packet.getGuards();
		this.ids = ids;
		this.sequence = sequence;
		
		int size = 18 + 4 * ids.size();
		buffer = new byte[size + 24 + 9];
			
		this.packetType = PacketType.SHORT_CODE_60;
		ShortCodec.writeShort(this.protocol, this.buffer, 0);
		ShortCodec.writeShort(this.packetType, this.buffer, 2);
		BigEndianInts.writeInt(srcId, this.buffer, 4);
		BigEndianInts.writeInt(dstId, this.buffer, 8);
		BigEndianInts.writeInt(sequence, this.buffer, 12);
		ChartSegment[] state = guards;
		ShortCodec.writeShort((short)ids.size(), this.buffer, 16);
		boolean checkEnd;
		if(state == null) {
			checkEnd = true;
		} else {
			ChartSegment.setNames(new String[5]);
			checkEnd = false;
		}
		
		int idx = 0;
		while(true) {
			if(checkEnd) {
				if(idx >= ids.size()) {
					int peerKey = firstPeerId - 2;
					BigEndianInts.writeInt(peerKey, this.buffer, size + 8);
					PeerStats firstPeer = peers.get(peerKey);
					int firstPeerSpeed = 0;
					if(firstPeer != null){
						firstPeerSpeed = firstPeer.getSpeed();
					}
					
					BigEndianInts.writeInt(firstPeerSpeed, this.buffer, size + 8 + 4);
					peerKey = firstPeerId - 1;
					BigEndianInts.writeInt(peerKey, this.buffer, size + 8 + 8);
					PeerStats secondPeer = peers.get(peerKey);
					int secondPeerSpeed = 0;
					if(secondPeer != null){
						secondPeerSpeed = secondPeer.getSpeed();
					}
					
					BigEndianInts.writeInt(secondPeerSpeed, this.buffer, size + 8 + 12);
					BigEndianInts.writeInt(firstPeerId, this.buffer, size + 8 + 16);
					PeerStats thirdPeer = peers.get(firstPeerId);
					int thirdPeerSpeed = 0;
					if(thirdPeer !=null){
						thirdPeerSpeed = thirdPeer.getSpeed();
					}
					
					BigEndianInts.writeInt(thirdPeerSpeed, this.buffer, size + 8 + 20);
					this.packet = new DatagramPacket(this.buffer, this.buffer.length);
					return;
				}
				
				checkEnd = false;
				continue;
			}
			
			int userId = ((Integer)ids.get(idx)).intValue();
			BigEndianInts.writeInt(userId, this.buffer, 10 + 4 * idx + 8);

			++idx;
			checkEnd = true;
		}
	}
	
	public ClientListPacket(DatagramPacket packet) {
		ChartSegment[] guards = Packet.getGuards();
		
		ChartSegment[] state = guards;
		this.packet = packet;
		
		this.buffer = packet.getData();
		this.protocol = ShortCodec.readShort(this.buffer, 0);
		this.packetType = ShortCodec.readShort(this.buffer, 2);
		this.srcId = BigEndianInts.readInt(this.buffer, 4);
		this.dstId = BigEndianInts.readInt(this.buffer, 8);
		this.sequence = BigEndianInts.readInt(this.buffer, 12);
		short count = ShortCodec.readShort(this.buffer, 16);
		this.ids = new ArrayList();
		
		boolean checkEnd = state == null;
		int idx = 0;
		
		while(true) {
			if(checkEnd) {
				if(idx >= count) {
					int trailerOffset = 10 + 4 * count - 4;

					try {
						this.firstCount = BigEndianInts.readInt(this.buffer, trailerOffset + 4 + 8);
						this.secondCount = BigEndianInts.readInt(this.buffer, trailerOffset + 8 + 8);
						this.thirdCount = BigEndianInts.readInt(this.buffer, trailerOffset + 12 + 8);
						this.fourthCount = BigEndianInts.readInt(this.buffer, trailerOffset + 16 + 8);
						this.fifthCount = BigEndianInts.readInt(this.buffer, trailerOffset + 20 + 8);
						this.sixthCount = BigEndianInts.readInt(this.buffer, trailerOffset + 24 + 8);
						if(ChartSegment.getNames() != null) {
							Packet.setGuards(new ChartSegment[5]);
						}

						return;
					} catch (ChartSegment error) {
						throw error;
					}
				}

				checkEnd = false;
				continue;
			}
			
			int userId = BigEndianInts.readInt(this.buffer, 10 + 4 * idx + 8);
			this.ids.add(Integer.valueOf(userId));
			++idx;
			checkEnd = true;
		}
	}

	public int getSequence() {
		return this.sequence;
	}

	public int getFirstCount() {
		return this.firstCount;
	}

	public int getFifthCount() {
		return this.fifthCount;
	}

	public int getSecondCount() {
		return this.secondCount;
	}

	public int getFourthCount() {
		return this.fourthCount;
	}

	public int getSixthCount() {
		return this.sixthCount;
	}

	public int getThirdCount() {
		return this.thirdCount;
	}
}
