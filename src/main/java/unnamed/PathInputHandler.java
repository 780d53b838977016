package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Up and Down in the address field step through the remote paths opened before, the latest first.
 */
class PathInputHandler extends KeyAdapter {

    final FileBrowserPanel browser;
    final ItemPanel3 field;
    final List<String> paths = new ArrayList<String>();
    int index;

    PathInputHandler(FileBrowserPanel browser, ItemPanel3 field) {
        this.browser = browser;
        this.field = field;
        field.addKeyListener(this);
        update();
    }

    /**
     * Takes the paths of the history again, after one was added.
     */
    void update() {
        paths.clear();
        for (FileEntry entry : App.getInstance().getSettings().getHistory()) {
            paths.add(0, entry.getPath());
        }
        index = -1;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        int step = e.getKeyCode() == KeyEvent.VK_UP ? 1 : e.getKeyCode() == KeyEvent.VK_DOWN ? -1 : 0;
        if (step != 0 && index + step >= 0 && index + step < paths.size()) {
            index += step;
            field.setText(paths.get(index));
        }
    }

    void dispose() {
        field.removeKeyListener(this);
    }
}
