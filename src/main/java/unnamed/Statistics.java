package unnamed;

import java.util.ArrayList;

/**
 * For each check of a host, the answers that came in and the requests that went out.
 */
public class Statistics {

    private final ArrayList<Long> incoming = new ArrayList<Long>();
    private final ArrayList<Long> outgoing = new ArrayList<Long>();

    public ArrayList<Long> getIncoming() {
        return incoming;
    }

    public ArrayList<Long> getOutgoing() {
        return outgoing;
    }

    void add(long in, long out) {
        incoming.add(in);
        outgoing.add(out);
    }
}
