package unnamed;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.text.Normalizer;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

/**
 * Small helpers for strings, paths, windows and images.
 */
public class StringUtils2 {

    /**
     * Where file choosers start when no path is known: the user's home, or the last path remembered.
     */
    public static String defaultPath = System.getProperty("user.home");

    public static void rememberPath(String path) {
        defaultPath = path;
    }

    /**
     * Gives an undecorated window rounded corners where the screen can shape windows.
     */
    public static void decorateWindow(Window window) {
        if (Environment.isSupported()) {
            window.setShape(new RoundRectangle2D.Double(0, 0, window.getWidth(), window.getHeight(), 8, 8));
        }
    }

    /**
     * A scroll pane without a border around the view.
     */
    public static JScrollPane createScrollPane(Component view) {
        JScrollPane pane = new JScrollPane(view);
        pane.setBorder(BorderFactory.createEmptyBorder());
        return pane;
    }

    public static void copyToClipboard(String text) {
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
    }

    /**
     * Tells the user that the free version lets them pick only from the latest items.
     */
    public static void showLimitWarning() {
        JOptionPane.showMessageDialog(null, "This version lets you pick only one of the last " + Config2.rowLimit
                + " items.", "Limit", JOptionPane.INFORMATION_MESSAGE);
    }

    /** The text in Unicode's composed form (NFC), the form names are compared in. */
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static BufferedImage createOpaqueImage(int width, int height) {
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    }

    /**
     * The text of a file, read as UTF-8.
     */
    public static String readFile(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Writes the text to the file as UTF-8, in place of what it held.
     */
    public static void writeFile(String text, File file) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static void writeText(String text, String path) throws IOException {
        writeFile(text, new File(path));
    }

    /**
     * The file name without its last extension ("notes.txt" gives "notes").
     */
    public static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Shows the table's rows again as its model now holds them.
     */
    public static void refreshTable(JTable table) {
        table.tableChanged(new TableModelEvent(table.getModel()));
    }
}
