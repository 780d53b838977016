package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A read-only preview of the start of a text file.
 */
class TextPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    static final int LIMIT = 64 * 1024;

    final OwnerTextArea text = new OwnerTextArea(this);

    TextPanel() {
        super(new BorderLayout());
        text.setEditable(false);
        add(new JScrollPane(text), BorderLayout.CENTER);
    }

    /** Keeps the height as the panel's preferred height. */
    void setHeight(int height) {
        setPreferredSize(new Dimension(getPreferredSize().width, height));
    }

    /**
     * Shows the first 64 KB of the file and returns how many lines they hold.
     */
    int show(File file) {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            text.setText(new String(in.readNBytes(LIMIT), StandardCharsets.UTF_8));
        } catch (IOException e) {
            text.setText("Cannot read " + file + ": " + e.getMessage());
        }
        text.setCaretPosition(0);
        return text.getLineCount();
    }
}
