package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.UnknownHostException;

import org.junit.jupiter.api.Test;

/**
 * The proxy connections that ConnectDialog makes (the dialog itself cannot initialise: README).
 */
class ProxyModelTest {

    @Test
    void tunnelOffersNoAuthenticationUntilTakenOffAndAnUnknownHostIsRefused() throws Exception {
        TunnelConnection tunnel = new TunnelConnection("127.0.0.1", 1080);
        assertNotNull(tunnel.getOption(0));
        tunnel.setOption(0, null);
        assertNull(tunnel.getOption(0));
        HostHistory direct = new HostHistory();
        direct.add("localhost");
        tunnel.hostHistory = direct;
        HostHistory copy = (HostHistory) tunnel.hostHistory.clone();
        copy.add("example.invalid");
        copy.remove("localhost");
        assertArrayEquals(new String[] {"localhost"}, direct.getHosts());
        assertThrows(UnknownHostException.class, () -> new ArcConnection("no-such-host.invalid", 1080, "ann"));
    }
}
