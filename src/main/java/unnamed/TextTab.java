package unnamed;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A page that shows a text the user can edit.
 */
public class TextTab extends Resources {

    private static final long serialVersionUID = 1L;

    final JTextArea area;

    public TextTab(String text) {
        super();
        setLayout(new BorderLayout());
        area = new JTextArea(text);
        add(new JScrollPane(area), BorderLayout.CENTER);
    }

    public String getText() {
        return area.getText();
    }

    public boolean isHidden() {
        return !isVisible();
    }
}
