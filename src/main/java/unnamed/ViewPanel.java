package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The main window's view: shows its model's content over the background image, scaled to cover the view.
 */
public class ViewPanel extends JPanel {

    final ViewModel model;
    final ScaledImageBuffer background = new ScaledImageBuffer();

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

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (background.getPrimaryImage() == null || background.width != getWidth() || background.height != getHeight()) {
            background.width = getWidth();
            background.height = getHeight();
            background.render();
        }
        g.drawImage(background.getPrimaryImage(), 0, 0, null);
    }
}
