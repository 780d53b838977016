package unnamed;

import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * The program's main window: the view panel over the status bar.
 */
public class MainWindow extends JFrame {

    final App app;

    MainWindow(App app) {
        super("Desktop client");
        this.app = app;
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        app.statusBar.add(app.progressPanel, BorderLayout.EAST);
        add(app.viewPanel, BorderLayout.CENTER);
        add(app.statusBar, BorderLayout.SOUTH);
        applyComponentOrientation(app.orientation);
        setSize(900, 600);
        setLocationRelativeTo(null);
    }
}
