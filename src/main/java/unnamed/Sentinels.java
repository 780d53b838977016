package unnamed;

import java.net.InetAddress;

/**
 * Where a SOCKS message points: an address, or only a host name, and a port.
 */
class Sentinels {

    InetAddress address;
    String host;
    int port;
}
