package unnamed;

import javax.swing.JLabel;

/**
 * The icon of a tab.
 */
public class IconLabel extends JLabel {

    private static final long serialVersionUID = 1L;
}
