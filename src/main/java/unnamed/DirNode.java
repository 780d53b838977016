package unnamed;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A folder of a remote listing: besides its own facts, the folders and files it holds once it has been listed.
 * Its path is its key in the folder tree.
 */
public class DirNode extends FileItem {

    List<DirNode> directories = new ArrayList<DirNode>();
    List<FileItem> files = new ArrayList<FileItem>();
    boolean loaded;
    boolean filtered;

    public String getKey() {
        return path;
    }

    public File getFile() {
        return new File(path);
    }

    public List<DirNode> getDirectories() {
        return directories;
    }

    /**
     * Takes the folders of a listing; the folder counts as listed from then on.
     */
    public void setDirectories(List<DirNode> directories) {
        this.directories = directories;
        loaded = true;
    }

    public List<FileItem> getFiles() {
        return files;
    }

    public void setFiles(List<FileItem> files) {
        this.files = files;
    }

    /**
     * The folders below this one, the nodes of the folder tree.
     */
    public List<DirNode> getChildren() {
        return directories;
    }

    /**
     * The facts of the folder itself, as a file of its parent's listing.
     */
    public FileItem getItem() {
        return this;
    }

    /**
     * Puts the folders and the files back in the order of their names, after one was added.
     */
    public void update() {
        Comparator<FileItem> byName = new FileItemComparator(null, Collator.getInstance());
        directories.sort(byName);
        files.sort(byName);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Whether the table shows only the files that its filter keeps.
     */
    public boolean isFiltered() {
        return filtered;
    }
}
