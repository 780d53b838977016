package unnamed;

import javax.swing.JFileChooser;

/**
 * What a file chooser lets the user pick, and how it was closed.
 */
public class FileChooserResult {

    public static final int DIRECTORIES_ONLY = JFileChooser.DIRECTORIES_ONLY;
    public static final int APPROVED = JFileChooser.APPROVE_OPTION;

    private final int status;
    private final String path;

    FileChooserResult(int status, String path) {
        this.status = status;
        this.path = path;
    }

    /** {@link #APPROVED} when the user chose a file, else how the chooser was closed. */
    public int getStatus() {
        return status;
    }

    /** The path of the file chosen. */
    public String getPath() {
        return path;
    }
}
