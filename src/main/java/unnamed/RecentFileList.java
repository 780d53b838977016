package unnamed;

import java.util.LinkedList;

/**
 * The paths of the recent files, the latest first, each once.
 */
class RecentFileList extends LinkedList<String> {

    private static final long serialVersionUID = 1L;

    @Override
    public void push(String path) {
        remove(path);
        super.push(path);
    }
}
