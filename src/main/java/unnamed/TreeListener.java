package unnamed;

/**
 * Is told when a folder of a {@link NodeTree} was listed or changed.
 */
public interface TreeListener {

    void onEvent(ListenerEvent e);
}
