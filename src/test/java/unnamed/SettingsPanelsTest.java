package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com2.CancelableComponent;

class SettingsPanelsTest {

    App app;
    File home;

    @BeforeEach
    void newProgram() throws Exception {
        for (int i = 0; i < 3; i++) {
            SwingUtilities.invokeAndWait(() -> { });
        }
        home = Files.createTempDirectory("home").toFile();
        System.setProperty("user.home", home.getPath());
        app = new App();
        app.viewModel = new ViewModel(null);
        app.statusBar = new StatusBar();
    }

    @Test
    void eachOptionIsSavedWhenItsBoxIsClicked() throws Exception {
        OptionsPanel panel = new OptionsPanel(app.getSettings());
        SwingUtilities.invokeAndWait(() -> {
            ((JCheckBox) panel.getComponent(0)).doClick();
            ((JCheckBox) panel.getComponent(3)).doClick();
        });
        Settings saved = new Settings();
        assertTrue(saved.isCheckOption() && saved.isShowOption());
        assertTrue(!saved.isEnableOption() && !saved.isSaveOption());
    }

    @Test
    void pickingAFolderTurnsTheSettingOnAndUncheckingDropsWhatWasNotSaved() throws Exception {
        SettingsPanel2 panel = new SettingsPanel2();
        SwingUtilities.invokeAndWait(() -> panel.select("/b"));
        SwingUtilities.invokeAndWait(() -> panel.list.setSelectedIndex(0));
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(panel.checkBox.isSelected());
        assertEquals("/b", new Settings().getSelectedFolder());
        SwingUtilities.invokeAndWait(() -> panel.sortBox.setSelectedItem(1));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(List.of(StringUtils2.defaultPath, "/b"), Collections.list(((javax.swing.DefaultListModel<String>) panel.list
                .getModel()).elements()));
        app.getSettings().setSortMode(0);
        SwingUtilities.invokeAndWait(() -> panel.checkBox.doClick());
        assertEquals(1, app.getSettings().getSortMode());
    }

    @Test
    void browsingNeedsTheFullVersionAndRemembersThePickedFile() throws Exception {
        SettingsPanel2 panel = new SettingsPanel2();
        SwingUtilities.invokeAndWait(() -> panel.browseButton.doClick());
        assertEquals("Not allowed: this needs the full version.", ((javax.swing.JLabel) app.statusBar.getComponent(0))
                .getText());
        assertNull(panel.sentinel.getLastPath());

        app.permissions.unlocked = true;
        File picked = new File(home, "picked.txt");
        Files.writeString(picked.toPath(), "x");
        SwingUtilities.invokeLater(() -> panel.browseButton.doClick());
        JFileChooser open = ImageSelectionMenuTest.showing(JFileChooser.class, null);
        SwingUtilities.invokeAndWait(() -> {
            open.setSelectedFile(picked);
            open.approveSelection();
        });
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(picked.getAbsolutePath(), panel.sentinel.getLastPath());
        assertEquals(picked.getAbsolutePath(), panel.list.getSelectedValue());
    }

    @Test
    void backgroundIsScaledToCoverTheAreaAndCentred() {
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 100, 100);
        g.setColor(Color.BLUE);
        g.fillRect(100, 0, 100, 100);
        BufferedImage before = CancelableComponent.image;
        CancelableComponent.image = CancelableComponent.altImage = image;
        try {
            ScaledImageBuffer buffer = new ScaledImageBuffer();
            buffer.width = 100;
            buffer.height = 100;
            buffer.render();
            assertEquals(Color.RED.getRGB(), buffer.getPrimaryImage().getRGB(10, 50));
            assertEquals(Color.BLUE.getRGB(), buffer.getPrimaryImage().getRGB(90, 50));
        } finally {
            CancelableComponent.image = CancelableComponent.altImage = before;
        }
    }
}
