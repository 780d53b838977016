package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows the settings that the window does not change, in a read-only text area.
 */
class Config extends JPanel {

    private static final long serialVersionUID = 1L;

    private static int mode;

    final StateTextArea text = new StateTextArea(this);

    Config() {
        super(new BorderLayout());
        text.setEditable(false);
        add(new JScrollPane(text), BorderLayout.CENTER);
        Settings settings = App.getInstance().getSettings();
        text.setText("Language: " + settings.getLanguage() + "\nLook and feel: " + settings.getThemeName());
    }

    public static int getMode() {
        return mode;
    }

}
