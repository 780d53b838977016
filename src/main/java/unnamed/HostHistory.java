package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The hosts reached directly rather than through a proxy, in the order they were added.
 */
public class HostHistory implements Cloneable {

    private ArrayList<String> hosts = new ArrayList<>();

    public void add(String host) {
        if (!hosts.contains(host)) {
            hosts.add(host);
        }
    }

    public void remove(String host) {
        hosts.remove(host);
    }

    public String[] getHosts() {
        return hosts.toArray(new String[0]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object clone() {
        try {
            HostHistory copy = (HostHistory) super.clone();
            copy.hosts = (ArrayList<String>) hosts.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
