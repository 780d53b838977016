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
        ImageIO.write(new BufferedImage(5, 4, BufferedImage.TYPE_INT_ARGB), "png", root.resolve("g09-icon.png").toFile());
        TranslucentPanel panel = panel();
        ImageIcon icon = panel.getIcon("g09-icon.png");
        assertEquals(5, icon.getIconWidth());
        assertSame(icon, panel.loadIcon(TranslucentPanel.class, "g09-icon.png"));
        assertThrows(NullPointerException.class, () -> panel.getIcon("g09-missing.png"));
        assertThrows(NullPointerException.class, () -> panel.getIcon("g09-missing.png"));
    }
}
