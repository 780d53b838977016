package unnamed;

import javax.swing.JPanel;

/**
 * The row of the remote file browser's address field and buttons.
 */
public class ToolbarPanel extends JPanel {

    private static final long serialVersionUID = 1L;
}
