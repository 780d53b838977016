package unnamed;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Lies over the file table while a folder loads.
 */
public class SidePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public SidePanel() {
        super(new BorderLayout());
        add(new JLabel("Loading...", SwingConstants.CENTER));
    }

    public void setLoading(boolean loading) {
        setVisible(loading);
    }
}
