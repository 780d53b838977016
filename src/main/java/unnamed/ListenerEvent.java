package unnamed;

/**
 * A folder of the folder tree was listed (LOADED) or changed (CHANGED).
 */
public class ListenerEvent {

    public static final int LOADED = 1;
    public static final int CHANGED = 2;

    final int type;
    final DirNode folder;

    public ListenerEvent(int type, DirNode folder) {
        this.type = type;
        this.folder = folder;
    }

    public int getType() {
        return type;
    }

    public DirNode getFolder() {
        return folder;
    }

    /**
     * The folder's key in the tree: its path.
     */
    public String getKey() {
        return folder.getKey();
    }
}
