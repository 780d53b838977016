package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageWindowTest {

    @Test
    void closingLetsTheImageGoAndAddsItToTheHistoryOnce(@TempDir Path dir) throws Exception {
        File file = dir.resolve("picture.png").toFile();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        for (int i = 0; i < 2; i++) {
            ImageWindow window = new ImageWindow(file);
            assertEquals(30, ImageWindow.getImage(window).getWidth());
            SwingUtilities.invokeAndWait(() -> window.setVisible(true));
            SwingUtilities.invokeAndWait(window::dispose);
            SwingUtilities.invokeAndWait(() -> { });
            assertNull(ImageWindow.getImage(window));
            assertNull(ImageWindow.getImageHandle(window));
        }
        assertEquals(1, Collections.frequency(ImageWindow.history, file.getPath()));
    }

    @Test
    void aFileThatIsNoImageIsRefused(@TempDir Path dir) throws Exception {
        File file = Files.writeString(dir.resolve("notes.png"), "text").toFile();
        assertThrows(IOException.class, () -> new ImageWindow(file));
    }
}
