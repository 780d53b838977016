package unnamed;

/**
 * A folder of the project cache: a directory named by the folder's id, holding its definition file.
 */
public class FolderEntry extends CacheNode {

    /**
     * The name the folder shows.
     */
    public void setName(String name) {
        title = name;
    }
}
