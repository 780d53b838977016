package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class TranslucentPanelTest {

    private static TranslucentPanel panel() {
        if (App.getInstance() == null) {
            new App();
        }
        return new TranslucentPanel();
    }

    @Test
    void panelShowsTextButNeitherEditsNorSelects() {
        TranslucentPanel panel = panel();
        assertFalse(panel.isEditable());
        assertNull(panel.getHighlighter());
        assertEquals(15, panel.getColumns());
        assertEquals(Painter2.getTextFont(), panel.getFont());
    }

    @Test
    void iconsAreReadFromTheClassPathOnceAndMissingOnesAreNotCached() throws Exception {
        Path root = Paths.get(TranslucentPanelTest.class.getResource("/").toURI());
        ImageIO.write(new BufferedImage(5, 4, BufferedImage.TYPE_INT_ARGB), "png", root.resolve("test-icon.png").toFile());
        TranslucentPanel panel = panel();
        ImageIcon icon = panel.getIcon("test-icon.png");
        assertEquals(5, icon.getIconWidth());
        assertSame(icon, panel.loadIcon(TranslucentPanel.class, "test-icon.png"));
        assertThrows(NullPointerException.class, () -> panel.getIcon("missing-icon.png"));
        assertThrows(NullPointerException.class, () -> panel.getIcon("missing-icon.png"));
    }
}
