package unnamed;

import java.io.File;

import com2.JsonObject;

/**
 * A node of the project cache, kept as a JSON file: an entry ({@link FileEntry}) or a folder
 * ({@link FolderEntry}). It knows its id, its title, the id of the folder it lies in, when it was
 * created, changed and last opened, and the path of its file.
 */
public abstract class CacheNode {

    String path;
    String id = CacheUtil.generateId();
    String title;
    String parentId;
    long createdTime;
    long modifiedTime;
    long accessedTime;

    /**
     * Reads the node from its file.
     */
    public void load() throws Exception {
        fromJson(JsonObject.parse(StringUtils2.readFile(path)));
    }

    /**
     * Writes the node to its file, making the file's folder first.
     */
    public void save() throws Exception {
        persist(true);
    }

    /**
     * Writes the node to its file; the folders on the way are made only when asked.
     */
    public void persist(boolean makeFolders) throws Exception {
        if (makeFolders) {
            new File(path).getAbsoluteFile().getParentFile().mkdirs();
        }
        StringUtils2.writeText(toJson().toString(), path);
    }

    public void fromJson(JsonObject json) {
        id = (String) json.get("id");
        title = (String) json.get("title");
        parentId = (String) json.get("parent");
        createdTime = time(json, "created");
        modifiedTime = time(json, "modified");
        accessedTime = time(json, "accessed");
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.put("id", id);
        json.put("title", title);
        json.put("parent", parentId);
        json.put("created", createdTime);
        json.put("modified", modifiedTime);
        json.put("accessed", accessedTime);
        return json;
    }

    private static long time(JsonObject json, String name) {
        Object value = json.get(name);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public long getAccessedTime() {
        return accessedTime;
    }

    public void setAccessedTime(long accessedTime) {
        this.accessedTime = accessedTime;
    }
}
