package unnamed;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * A proxy that offers ways to authenticate, each under its number: 0, none (on unless taken off), and 2, a user
 * name and password ({@link Credentials}).
 */
public class TunnelConnection extends Connection {

    private final Map<Integer, Object> options = new HashMap<>();

    public TunnelConnection(String host, int port) throws UnknownHostException {
        super(5, host, port);
        options.put(0, Boolean.TRUE);
    }

    public Object getOption(int method) {
        return options.get(method);
    }

    /** Offers that way to authenticate, or takes it off when null. */
    public void setOption(int method, Object option) {
        if (option == null) {
            options.remove(method);
        } else {
            options.put(method, option);
        }
    }
}
