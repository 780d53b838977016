package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * A SOCKS5 message: version, command or reply code, a reserved byte, the address type, the address (IPv4, IPv6 or
 * a host name) and the port. A relayed UDP datagram starts with the same header, its first byte zero.
 */
class SocksReply extends Sentinels {

    static final int IPV4 = 1;
    static final int HOST_NAME = 3;
    static final int IPV6 = 4;

    byte[] buffer;

    /**
     * Reads a message's header; the stream is left at what follows it.
     */
    SocksReply(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        data.readUnsignedByte();
        data.readUnsignedByte();
        data.readUnsignedByte();
        int type = data.readUnsignedByte();
        if (type == HOST_NAME) {
            byte[] name = new byte[data.readUnsignedByte()];
            data.readFully(name);
            host = new String(name, StandardCharsets.US_ASCII);
        } else if (type == IPV4 || type == IPV6) {
            byte[] bytes = new byte[type == IPV4 ? 4 : 16];
            data.readFully(bytes);
            address = InetAddress.getByAddress(bytes);
            host = address.getHostAddress();
        } else {
            throw new IOException("Unknown SOCKS address type " + type);
        }
        port = data.readUnsignedShort();
    }

    SocksReply(int code, InetAddress address, int port) {
        this.address = address;
        this.host = address.getHostAddress();
        this.port = port;
        byte[] bytes = address.getAddress();
        buffer = header(code, address instanceof Inet6Address ? IPV6 : IPV4, bytes, bytes.length, port);
    }

    SocksReply(int code, String host, int port) {
        this.host = host;
        this.port = port;
        byte[] name = host.getBytes(StandardCharsets.US_ASCII);
        buffer = header(code, HOST_NAME, name, -1, port);
    }

    /**
     * Version 5, the code, a zero byte, the type, the address (a name after its length) and the port.
     */
    private static byte[] header(int code, int type, byte[] address, int fixedLength, int port) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(5);
        out.write(code);
        out.write(0);
        out.write(type);
        if (fixedLength < 0) {
            out.write(address.length);
        }
        out.write(address, 0, address.length);
        out.write(port >> 8);
        out.write(port);
        return out.toByteArray();
    }
}
