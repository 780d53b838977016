package unnamed;

import java.awt.Color;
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
import java.util.ArrayDeque;
import java.util.Deque;
import java.text.NumberFormat;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.UIManager;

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

    /**
     * Makes the colour the program's panel colour.
     */
    public static void applyColor(Color color) {
        Palette.panelBackground = color;
    }

    /**
     * A text field that shows the hint while it is empty.
     */
    public static ItemPanel3 createTextField(String hint) {
        ItemPanel3 field = new ItemPanel3();
        field.setHint(hint);
        return field;
    }

    /**
     * The folder of a remote path ("/" for a folder at the top).
     */
    public static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash > 0 ? path.substring(0, slash) : slash == 0 ? "/" : "";
    }

    /**
     * The name of a remote path: what follows its last "/".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * What joins the remote folder to a name in it: "/" unless the folder ends with one.
     */
    public static String separatorFor(String folder) {
        return folder.endsWith("/") ? "" : "/";
    }

    /**
     * A local path with "/" between its names, as remote paths have.
     */
    public static String toRemotePath(String path) {
        return path.replace(File.separatorChar, '/');
    }

    /**
     * The local file of a chosen item (a folder or file entry, or a file).
     */
    public static File toFile(Object item) {
        return item instanceof File ? (File) item : new File(((FileItem) item).getPath());
    }

    /**
     * The folders and files below a local folder, at any depth.
     */
    public static List<File> listTree(String folder) {
        try (Stream<Path> paths = Files.walk(Paths.get(folder))) {
            return paths.skip(1).map(Path::toFile).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Lets the user pick the program that remote files are opened in, and keeps it in the settings.
     */
    public static void chooseEditor(Component owner) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION) {
            App.getInstance().getSettings().setEditorPath(chooser.getSelectedFile().getPath());
            App.getInstance().saveSettings();
        }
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

    /**
     * The icon of a link that leads to a folder.
     */
    public static final Icon READY_ICON = UIManager.getIcon("FileView.directoryIcon");

    /**
     * The path a shell's "cd entry" leads to from the folder base: "/" starts over, "." and ".." are followed.
     */
    public static String resolvePath(String base, String entry) {
        return normalize(entry.startsWith("/") ? entry : base + "/" + entry, false);
    }

    /**
     * The path with "." and ".." followed and no double slashes; a trailing slash stays when asked.
     */
    public static String normalize(String path, boolean keepTrailingSlash) {
        Deque<String> parts = new ArrayDeque<String>();
        for (String part : path.split("/")) {
            if (part.equals("..")) {
                parts.pollLast();
            } else if (!part.isEmpty() && !part.equals(".")) {
                parts.addLast(part);
            }
        }
        String joined = (path.startsWith("/") ? "/" : "") + String.join("/", parts);
        return keepTrailingSlash && path.endsWith("/") && !joined.endsWith("/") && !joined.isEmpty() ? joined + "/" : joined;
    }

    /**
     * The folder a path typed in the command line stands for: from the home folder after "~", else from the
     * current folder (the home folder when it is not known).
     */
    public static String resolve(String currentFolder, String path, boolean keepTrailingSlash, String homeFolder) {
        if (path.startsWith("~")) {
            return normalize(homeFolder + "/" + path.substring(1), keepTrailingSlash);
        }
        String base = currentFolder == null ? homeFolder : currentFolder;
        return normalize(path.startsWith("/") ? path : base + "/" + path, keepTrailingSlash);
    }

    /**
     * The path without its last name: "/a/b/" and "/a/b" give "/a", "/a" gives "/".
     */
    public static String parentPath(String path) {
        return parentOf(path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
    }

    /**
     * The text with a backslash before each character the shell would read otherwise (blanks, quotes, ...).
     */
    public static String escape(String text) {
        return text.replaceAll("([\\\\ '\"()&;|$*?<>])", "\\\\$1");
    }

    /**
     * The text as one shell word that the shell takes literally: in single quotes, each quote in it closed, escaped
     * and opened again.
     */
    public static String quote(String text) {
        return "'" + text.replace("'", "'\\''") + "'";
    }

    /**
     * The text as the shell reads it: each backslash taken off the character after it.
     */
    public static String unescape(String text) {
        return text.replaceAll("\\\\(.)", "$1");
    }

    /**
     * The text without its control characters (escape, bell, carriage return, ...).
     */
    public static String stripControl(String text) {
        return text.replaceAll("\\p{Cntrl}", "");
    }

    /**
     * The icon of a listed entry: a folder's or a file's.
     */
    public static Icon getIcon(CliOption entry) {
        return UIManager.getIcon(entry.getMode() == CliOption.MODE_DEBUG ? "FileView.directoryIcon" : "FileView.fileIcon");
    }

    public static BufferedImage createTranslucentImage(int width, int height) {
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    /**
     * The scale of the screen that offscreen images were last painted for.
     */
    static float scale = 1;

    public static void setScale(float value) {
        scale = value;
    }

    /**
     * A number with the grouping of the user's language: 12,345.
     */
    public static String format(long value) {
        return NumberFormat.getIntegerInstance().format(value);
    }
}
