package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Helpers of the project cache: ids, checks and merges of its nodes.
 */
public class CacheUtil {

    /**
     * A new id: 32 hexadecimal digits.
     */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Both lists in one, each id once: where both hold a node of the same id, the one changed last
     * is kept. The prototype gives the lists' node type.
     */
    public static <T extends CacheNode> ArrayList<T> mergeLists(ArrayList<T> first, ArrayList<T> second, T prototype) {
        Map<String, T> byId = new LinkedHashMap<String, T>();
        for (T node : first) {
            byId.put(node.getId(), node);
        }
        for (T node : second) {
            T other = byId.get(node.getId());
            if (other == null || node.getModifiedTime() > other.getModifiedTime()) {
                byId.put(node.getId(), node);
            }
        }
        return new ArrayList<T>(byId.values());
    }

    /**
     * Whether the entry can stand in the cache: it has an id and a folder.
     */
    public static boolean checkEntry(FileEntry entry) {
        return isPlaced(entry);
    }

    /**
     * Whether the folder can stand in the cache: it has an id and a parent folder.
     */
    public static boolean checkFolder(FolderEntry folder) {
        return isPlaced(folder);
    }

    private static boolean isPlaced(CacheNode node) {
        return node.getId() != null && !node.getId().isEmpty() && node.getParentId() != null;
    }
}
