package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * The main window's view: shows its model's content.
 */
public class ViewPanel extends JPanel {

    final ViewModel model;

    public ViewPanel(ViewModel model) {
        super(new BorderLayout());
        this.model = model;
    }

    void showContent(Component content) {
        removeAll();
        if (content != null) {
            add(content, BorderLayout.CENTER);
        }
        revalidate();
        repaint();
    }
}
