package unnamed;

/**
 * A change of the project cache, posted to the listeners of {@link App#getBus()}: its type, the
 * path of the entry or folder, the path it had before a move, and the table row it concerns (-1 for none).
 */
public class CacheEvent {

    public static final int ADDED = 0;
    public static final int UPDATED = 1;
    public static final int PATH_CHANGED = 2;
    public static final int MOVED = 3;
    public static final int REMOVED = 4;
    public static final int TOUCHED = 5;
    public static final int FOLDER_TOUCHED = 6;
    public static final int FOLDER_CHANGED = 7;
    public static final int REFRESH = 8;

    String path;
    String oldPath;
    final int type;
    final int row;

    public CacheEvent(String path, int type, int row) {
        this.path = path;
        this.type = type;
        this.row = row;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }
}
