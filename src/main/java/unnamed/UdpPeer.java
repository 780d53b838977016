package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingQueue;

public class UdpPeer {
	
	public int remotePort;
	public InetAddress remoteAddress;
	
	UdpRelay listener;
	UdpTransport server;
	DatagramSocket socket;
	
	boolean running = true;
	String peerHost;
	InetAddress peerAddress;
	int peerPort;
	byte[] pending;
	LinkedBlockingQueue<DatagramPacket> inbox = new LinkedBlockingQueue();
	HashSet<Integer> seenIds = new HashSet();
	int retryCount;
	int timeoutMillis = 300000;
	String hostName;
	int serverPort;
	InetAddress resolvedAddress;
	int packetCounter = -1;
	String name;
	
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public UdpPeer(UdpTransport server, String hostName, int serverPort, UdpRelay listener, InetAddress clientAddress, int clientPort, String bindKey, int retryCount) {
		this.server = server;
		this.hostName = hostName;
		
		try {
			this.resolvedAddress = InetAddress.getByName(hostName);
		} catch (UnknownHostException e2) {
			e2.printStackTrace();
		}
		
		this.serverPort = serverPort;
		this.listener = listener;
		this.remoteAddress = clientAddress;
		this.remotePort = clientPort;
		this.name = bindKey;
		this.retryCount = retryCount;
		
		try {
			this.socket = new DatagramSocket();
			this.socket.setSoTimeout(timeoutMillis);
		} catch (SocketException e) {
			e.printStackTrace();
		}
		
		UdpTransport.executor.execute(new ReceiveLoop(this));
	}

	void deliverPacket(DatagramPacket incoming) {
		byte[] merged = new byte[this.pending.length + incoming.getLength()];
		byte[] data = incoming.getData();
		System.arraycopy(this.pending, 0, merged, 0, this.pending.length);
		System.arraycopy(data, 0, merged, this.pending.length, incoming.getLength());
		this.listener.send(merged);
	}

	public void deliverData(byte[] data) {
		byte[] merged = new byte[this.pending.length + data.length];
		System.arraycopy(this.pending, 0, merged, 0, this.pending.length);
		System.arraycopy(data, 0, merged, this.pending.length, data.length);
		this.listener.send(merged);
	}

	// XOR-decodes the string constant with a rotating key
	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		int seed = 61;
		boolean checkEnd = length > 1;

		while(true) {
			if(!checkEnd) {
				int key;
				switch(index % 7) {
				case 0:
					key = 123;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 123;
					break;
				case 4:
					key = 85;
					break;
				case 5:
					key = 54;
					break;
				default:
					key = 27;
				}

				chars[index] = (char)(chars[index] ^ (seed ^ key));
				++index;
				checkEnd = true;
				continue;
			}

			if(length <= index) {
				tag = new String(chars).intern();
				break;
			}

			checkEnd = false;
		}
	}

	public void handleIncoming(DatagramPacket packet) {
		boolean notDebug = UdpTransport.isNotDebugMode();

		try {
			++this.packetCounter;
			byte[] data = packet.getData();
			ByteArrayInputStream stream = new ByteArrayInputStream(data, 0, packet.getLength());
			Sentinels request = new SocksReply(stream);
			int available = stream.available();
			stream.close();
			byte[] payload = new byte[available];
			System.arraycopy(packet.getData(), packet.getLength() - available, payload, 0, available);

			this.peerPort = request.port;
			// the host name is used when no address came in, or when the transport flag is set
			boolean useHost = true;
			if(request.address != null) {
				this.peerAddress = request.address;
				this.peerHost = this.peerAddress.getHostAddress();
				this.pending = this.encodeAddress(this.peerAddress, this.peerPort);
				useHost = notDebug;
			}

			if(useHost) {
				this.peerHost = request.host;
				this.pending = this.encodeHost(this.peerHost, this.peerPort);
			}

			Log.log((new StringBuilder(tag)).append(this.peerHost).append("").append(this.peerPort).toString());
			UdpConnection connection = this.server.createNamedConnection(this, this.resolvedAddress, this.serverPort, this.peerHost, this.peerPort, this.retryCount);
			connection.receivePacket(payload, this.packetCounter);
			this.server.store.put(connection, this.packetCounter);
		} catch (IOException e2) {
			e2.printStackTrace();
		} catch (Exception e3) {
			e3.printStackTrace();
		}
	}

	private byte[] encodeAddress(InetAddress address, int port) {
		SocksReply reply = new SocksReply(0, address, port);
		reply.buffer[0] = 0;
		return reply.buffer;
	}

	private byte[] encodeHost(String host, int port) {
		SocksReply reply = new SocksReply(0, host, port);
		reply.buffer[0] = 0;
		return reply.buffer;
	}

	public void close() {
		this.running = false;
		this.socket.close();
		this.listener.removePeer(this);
	}

	private static final String tag;
}
