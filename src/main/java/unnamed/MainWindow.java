package unnamed;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The program's main window: the view panel over the status bar. The view shows the tab strip of pages over
 * the content of the selected page.
 */
public class MainWindow extends JFrame implements TabListener {

    final App app;
    final TabPanel tabs;

    MainWindow(App app) {
        super("Desktop client");
        this.app = app;
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        app.statusBar.add(app.progressPanel, BorderLayout.EAST);
        add(app.viewPanel, BorderLayout.CENTER);
        add(app.statusBar, BorderLayout.SOUTH);
        tabs = new TabPanel(true);
        tabs.setPolicy(this);
        tabs.addListener(this);
        JPanel view = new JPanel(new BorderLayout());
        view.add(tabs, BorderLayout.NORTH);
        view.add(tabs.getLayoutManager(), BorderLayout.CENTER);
        app.viewModel.setContent(view);
        app.viewModel.refresh();
        applyComponentOrientation(app.orientation);
        setSize(900, 600);
        setLocationRelativeTo(null);
    }

    TabPanel getTabs() {
        return tabs;
    }

    public void pageChanged(TabEvent evt) {
        pageSelected(evt);
    }

    public void pageUpdated(TabEvent evt) {
        pageSelected(evt);
    }

    /**
     * The window's title names the selected page.
     */
    public void pageSelected(TabEvent evt) {
        setTitle("Desktop client - " + evt.getPage().getTitle());
    }

    public void pageRemoved(TabEvent evt) {
        app.statusBar.setMessage("Closed " + evt.getPage().getTitle());
        if (tabs.getPages().isEmpty()) {
            setTitle("Desktop client");
        }
    }

    public void pageMoved(TabEvent evt) {
        app.statusBar.setMessage("Moved " + evt.getPage().getTitle());
    }
}
