package unnamed;

/**
 * A remote file or folder collected for a task (download, delete, permissions): its path, size and mode.
 */
public class RemoteEntry {

    final String path;
    final long size;
    final int flags;
    final boolean directory;

    public RemoteEntry(String path, long size, int flags, boolean directory) {
        this.path = path;
        this.size = size;
        this.flags = flags;
        this.directory = directory;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    /**
     * The mode: permission bits with the file type bits above them.
     */
    public int getFlags() {
        return flags;
    }

    public boolean isDirectory() {
        return directory;
    }
}
