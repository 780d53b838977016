package unnamed;

/**
 * A page known by a key, such as the path of the file it shows.
 */
public class KeyedTab extends Resources {

    private static final long serialVersionUID = 1L;

    final String key;

    public KeyedTab(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
