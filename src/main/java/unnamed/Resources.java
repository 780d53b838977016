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

    public static String[] getStrings() {
        return strings;
    }

    public static void setStrings(String[] value) {
        strings = value;
    }
}
