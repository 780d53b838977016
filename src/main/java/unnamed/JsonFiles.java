package unnamed;

import java.util.Map;

import com.alibaba.fastjson.JSON;

import com2.JsonObject;

/**
 * Reads the JSON files of the project cache.
 */
public class JsonFiles {

    /**
     * Whether the file holds one JSON object in strict JSON (names and texts in double quotes).
     */
    public static boolean isValid(String path) {
        try {
            return JSON.parse(StringUtils2.readFile(path), 0) instanceof Map;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The object the file holds, read leniently (single quotes, names without quotes, commas too many),
     * or null when even so it cannot be read.
     */
    public static JsonObject loadJson(String path) {
        try {
            return JsonObject.parse(StringUtils2.readFile(path));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The object of a folder definition file, read as {@link #loadJson(String)} reads an entry.
     */
    public static JsonObject loadFolderJson(String path) {
        return loadJson(path);
    }
}
