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
    boolean selected;
    int permissions;
    String modifyTimeString;
    int userId;
    int groupId;
    boolean link;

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

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The mode: the permission bits with the file type bits above them.
     */
    public int getPermissions() {
        return permissions;
    }

    public void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    public void setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Marks the item as reached through a symbolic link.
     */
    public void setLink(boolean link) {
        this.link = link;
    }
}
