package unnamed;

import javax.swing.JFileChooser;

/**
 * What a file chooser lets the user pick, and how it was closed.
 */
public class FileChooserResult {

    public static final int DIRECTORIES_ONLY = JFileChooser.DIRECTORIES_ONLY;
    public static final int APPROVED = JFileChooser.APPROVE_OPTION;
}
