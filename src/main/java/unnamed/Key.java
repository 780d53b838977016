package unnamed;

/**
 * A key bound to an action (an ActionKind).
 */
public class Key {

    private final int id;

    Key(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
