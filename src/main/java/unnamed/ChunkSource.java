package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/**
 * Lists the session's folders for the command line's suggestions. The session is this machine,
 * so its folders are read from the file system.
 */
public class ChunkSource {

    private final ChartData data;
    private String loaded;

    public ChunkSource(String basePath) {
        data = new ChartData(basePath);
    }

    public ChartData getData() {
        return data;
    }

    /**
     * Lists a folder into the data: an item for each entry, whose option is its type as ls -l shows
     * it ("d" a folder, "l" a link, with its target, "-" a file).
     */
    public void load(String folder) {
        ArrayList<MenuItemModel> items = new ArrayList<MenuItemModel>();
        File[] files = new File(folder).listFiles();
        for (File file : files == null ? new File[0] : files) {
            Path path = file.toPath();
            String target = null;
            try {
                target = Files.isSymbolicLink(path) ? Files.readSymbolicLink(path).toString() : null;
            } catch (IOException e) {
                Log.log("Link not read: " + e);
            }
            MenuItemModel item = new MenuItemModel(file.getName(), file.getName());
            item.setChildModel(new CliOption(file.getPath(), file.getName(), target != null ? "l" : file.isDirectory() ? "d" : "-", target));
            items.add(item);
        }
        data.put(folder, items);
        loaded = folder;
    }

    /** Marks the links (their paths and targets) of the folder listed last that lead to a folder as ready. */
    public void loadDefaults(ArrayList links, ArrayList targets) {
        for (int i = 0; i < links.size(); i++) {
            File link = new File((String) links.get(i));
            File target = new File((String) targets.get(i));
            if ((target.isAbsolute() ? target : new File(link.getParentFile(), target.getPath())).isDirectory()) {
                ArrayList items = data.get(loaded);
                for (Object item : items == null ? new ArrayList() : items) {
                    CliOption option = ((MenuItemModel) item).getChildModel();
                    if (option.getPath().equals(link.getPath())) {
                        option.setReady(true);
                    }
                }
            }
        }
    }
}
