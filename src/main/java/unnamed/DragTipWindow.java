package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * The small window beside the pointer while a tab is dragged where it cannot drop.
 */
public class DragTipWindow extends JWindow {

    private static final long serialVersionUID = 1L;

    final JPanel panel = new JPanel(new BorderLayout());

    public DragTipWindow(JFrame owner) {
        super(owner);
        JLabel label = new JLabel("\u2194");
        label.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        panel.add(label, BorderLayout.CENTER);
        setContentPane(panel);
        updateTheme();
        pack();
    }

    public void updateTheme() {
        panel.setBackground(Palette.panelBackground);
        panel.setBorder(BorderFactory.createLineBorder(Theme.selectionBackground));
    }
}
