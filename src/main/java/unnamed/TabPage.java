package unnamed;

import com2.CancelableComponent;

/**
 * One page of a {@link TabPanel}: its title, its content and the tab component that stands for it in the strip.
 */
public class TabPage implements TabItem {

    String title;
    Object userObject;
    Resources content;
    TabPanel tabPanel;
    boolean selected;
    int index;
    int number;
    int id;
    ItemPanel2 tab;

    public TabPage(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public Resources getContent() {
        return content;
    }

    public void setContent(Resources content) {
        this.content = content;
    }

    public void setTabPanel(TabPanel tabPanel) {
        this.tabPanel = tabPanel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isActive() {
        return selected;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * The page's number in the strip, counted from 1.
     */
    public int getCount() {
        return number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ItemPanel2 getTab() {
        return tab;
    }

    public void setTab(ItemPanel2 tab) {
        this.tab = tab;
    }

    /**
     * The component that holds the session of the page's content, or null.
     */
    public CancelableComponent getCancelable() {
        return content == null ? null : content.getHandler();
    }

    /**
     * Styles the tab as the page now stands (selected or not).
     */
    public void refresh() {
        tab.refreshStyle();
        tab.repaint();
    }

    public void updateTheme() {
        tab.applyTheme();
    }

    /**
     * Drops the tab component's listeners and the page's references.
     */
    public void release() {
        if (content != null) {
            content.release();
        }
        if (tab != null) {
            FileOps.releaseComponent(tab);
        }
        tab = null;
        content = null;
        userObject = null;
        tabPanel = null;
    }
}
