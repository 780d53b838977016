package unnamed;

import javax.swing.JPanel;

import com2.CancelableComponent;

/**
 * The content of a tab page: a panel that knows its page and the tab panel that shows it.
 */
public class Resources extends JPanel {

    private static final long serialVersionUID = 1L;
    private static String[] strings;

    TabPage page;
    TabPanel tabPanel;
    CancelableComponent handler;

    public void setPage(TabPage page) {
        this.page = page;
    }

    public void setTabPanel(TabPanel tabPanel) {
        this.tabPanel = tabPanel;
    }

    public CancelableComponent getHandler() {
        return handler;
    }

    public void setHandler(CancelableComponent handler) {
        this.handler = handler;
    }

    /**
     * The page is closed: its listeners, children and references go.
     */
    public void release() {
        FileOps.releaseComponent(this);
        reset();
    }

    /**
     * Drops the page's references.
     */
    public void reset() {
        page = null;
        tabPanel = null;
        handler = null;
    }

    /**
     * Has the page shown again, on the Swing thread.
     */
    public void refreshLater() {
        App.timer.schedule(new RefreshTask4(this), Settings.mode);
    }

    /**
     * Shows the page's content again.
     */
    void reload() {
        revalidate();
        repaint();
    }

    /**
     * The settings the page works with: the program's.
     */
    public Settings getSettings() {
        return App.getInstance().getSettings();
    }

    public static String[] getStrings() {
        return strings;
    }

    public static void setStrings(String[] value) {
        strings = value;
    }
}
