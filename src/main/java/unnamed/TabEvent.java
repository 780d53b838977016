package unnamed;

/**
 * What happened to a page of a {@link TabPanel}.
 */
public class TabEvent {

    public static final int CHANGED = 0;
    public static final int REMOVED = 1;
    public static final int SELECTED = 2;
    public static final int UPDATED = 3;
    public static final int MOVED = 4;

    final TabPage page;
    final int type;
    boolean forced;
    boolean reselected;
    boolean added;
    int previousIndex;
    int targetIndex;
    int newIndex;

    public TabEvent(TabPage page, int type) {
        this.page = page;
        this.type = type;
    }

    public TabPage getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setReselected(boolean reselected) {
        this.reselected = reselected;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setPreviousIndex(int previousIndex) {
        this.previousIndex = previousIndex;
    }

    public void setTargetIndex(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    public void setNewIndex(int newIndex) {
        this.newIndex = newIndex;
    }
}
