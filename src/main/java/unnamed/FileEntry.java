package unnamed;

import java.io.File;

import com2.JsonObject;

/**
 * An entry of the project cache: a JSON file named by the entry's id, in the directory of its folder.
 * Its type tells what it stands for (a directory entry, for one).
 */
public class FileEntry extends CacheNode {

    public static final String TYPE_DIRECTORY = "directory";

    String type;

    public String getType() {
        return type;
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
