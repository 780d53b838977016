package unnamed;

import java.io.File;

import com2.JsonObject;

/**
 * An entry of the project cache: a JSON file named by the entry's id, in the directory of its folder.
 * Its type tells what it stands for (a directory entry, for one). An entry of a remote host is one too: as a
 * host profile, where to log in (user, host, port, key file); as an entry of the history, a remote path and how
 * it was opened.
 */
public class FileEntry extends CacheNode {

    // The type text is hidden in the first commit (FileBrowserPanel decodes it): no text is guessed here.
    public static final String TYPE_DIRECTORY = new String();

    String type;
    String name;
    int flags;
    String user;
    String host;
    int port = 22;
    String identity;

    public FileEntry() {
    }

    public FileEntry(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getUser() {
        return user;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * The private key file to log in with, or null.
     */
    public String getIdentity() {
        return identity;
    }

    /**
     * The directory of the entry's file.
     */
    public String getDirectory() {
        return new File(path).getParent();
    }

    @Override
    public void fromJson(JsonObject json) {
        super.fromJson(json);
        type = json.get("type") == null ? null : ((String) json.get("type")).intern();
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = super.toJson();
        json.put("type", type);
        return json;
    }
}
