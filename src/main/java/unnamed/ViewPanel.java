package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The main window's view: shows its model's content.
 */
public class ViewPanel extends JPanel {

    final ViewModel model;

    public ViewPanel(ViewModel model) {
        super(new BorderLayout());
        this.model = model;
    }

    Window getWindow() {
        return SwingUtilities.getWindowAncestor(this);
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
