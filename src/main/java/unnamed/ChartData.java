package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * What the command line's suggestions are made of: the commands entered so far, and the folders
 * listed, each with the time it was listed, under the session's home folder.
 */
public class ChartData {

    private final String basePath;
    private final Map<String, ArrayList> folders = new HashMap<String, ArrayList>();
    private final Map<String, Long> retrieved = new HashMap<String, Long>();

    public ChartData(String basePath) {
        this.basePath = basePath;
    }

    /** Forgets the folders listed, so that they are listed again. */
    public void refresh() {
        folders.clear();
        retrieved.clear();
    }

    /** The commands entered, latest first. */
    public ArrayList getAll() {
        return new ArrayList<MenuItemModel>(App.getInstance().getHistory().getItems());
    }

    /** The home folder, which "~" stands for. */
    public String getBasePath() {
        return basePath;
    }

    /** When the folder was listed, or null. */
    public Long getRetrievedTime(String folder) {
        return retrieved.get(folder);
    }

    /** The items of a folder as listed, or null. */
    public ArrayList get(String folder) {
        return folders.get(folder);
    }

    public void put(String folder, ArrayList items) {
        folders.put(folder, items);
        retrieved.put(folder, System.currentTimeMillis());
    }

    public void remove(String folder) {
        folders.remove(folder);
        retrieved.remove(folder);
    }
}
