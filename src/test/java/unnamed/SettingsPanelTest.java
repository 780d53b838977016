package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsPanelTest {

    @TempDir
    Path dir;

    @Test
    void listAndBrowseChooseTheFile() throws Exception {
        File listed = Files.createFile(dir.resolve("listed.txt")).toFile();
        File browsed = Files.createFile(dir.resolve("browsed.txt")).toFile();
        SettingsPanel[] panel = new SettingsPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            frame.add(panel[0] = new SettingsPanel(dir.toFile()));
            frame.pack();
            frame.setVisible(true);
            panel[0].files.setSelectedItem(listed);
        });
        assertEquals(listed, panel[0].selection);
        assertEquals("listed.txt", panel[0].selectionField.getText());

        browse(panel[0], null);
        assertEquals(listed, panel[0].selection);
        browse(panel[0], browsed);
        assertEquals(browsed, panel[0].selection);
        assertEquals("browsed.txt", panel[0].selectionField.getText());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(panel[0]).dispose());
    }

    /** Presses Browse... and approves the file in the chooser, or cancels it when the file is null. */
    private static void browse(SettingsPanel panel, File file) throws Exception {
        JButton browse = (JButton) panel.getComponent(3);
        SwingUtilities.invokeLater(browse::doClick);
        FileChooserDialog2 dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof FileChooserDialog2 && window.isShowing()) {
                    dialog = (FileChooserDialog2) window;
                }
            }
        }
        FileChooserDialog2 shown = dialog;
        SwingUtilities.invokeAndWait(() -> {
            if (file == null) {
                shown.chooser.cancelSelection();
            } else {
                shown.chooser.setSelectedFile(file);
                shown.chooser.approveSelection();
            }
        });
        SwingUtilities.invokeAndWait(() -> { });
        shown.dispose();
    }
}
