package unnamed;

/**
 * A file of a remote folder listing: its name, path, size and times (milliseconds).
 */
public class FileItem {

    String name;
    String path;
    long size;
    long modifyTime;
    long created;
    int kind;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getModified() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getCreated() {
        return created;
    }

    public int getKind() {
        return kind;
    }
}
