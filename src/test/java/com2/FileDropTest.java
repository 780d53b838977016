package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileDropTest {

    @TempDir
    Path dir;
    File image;
    File text;

    static boolean drop(JComponent target, File... files) {
        return ((FileTransferHandler) target.getTransferHandler()).importTransferable(new FileListTransferable(List.of(files)));
    }

    @BeforeEach
    void files() throws Exception {
        image = dir.resolve("red.png").toFile();
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", image);
        text = Files.writeString(dir.resolve("notes.txt"), "n").toFile();
    }

    @Test
    void filesDroppedOntoTheListAreListedAndTheSelectedPathIsSelectedOnFocus() {
        FocusSource list = new FocusSource();
        FocusSelector selector = new FocusSelector(list);
        assertTrue(drop(list, text, image));
        assertEquals(List.of(text, image), list.getFiles());
        list.setSelectedIndex(1);
        selector.getFocusListeners()[selector.getFocusListeners().length - 1].focusGained(new FocusEvent(selector, FocusEvent.FOCUS_GAINED));
        assertEquals(image.getPath(), selector.getSelectedText());
        KeyChordFieldTest.key(list, KeyEvent.KEY_RELEASED, KeyEvent.VK_ESCAPE, 0);
        assertEquals(-1, list.getSelectedIndex());
    }

    @Test
    void aFileDroppedOntoThePathFieldMakesItsFolderCurrent() {
        TextEditorField field = new TextEditorField();
        assertTrue(drop(field.pathField, text));
        assertEquals(dir.toFile().getPath(), field.pathField.getText());
    }

    @Test
    void imagesDroppedOntoAViewAreShownOtherFilesAreNot() {
        ImageViewer viewer = new ImageViewer();
        assertFalse(drop(viewer, text));
        assertTrue(drop(viewer, image));
        assertEquals(7, viewer.getIcon().getIconWidth());

        FileTreeView view = new FileTreeView(dir.toFile());
        assertTrue(drop(view, text, image));
        assertEquals(5, view.preview.getIcon().getIconHeight());
        assertEquals(dir.toFile().getPath(), view.pathField.pathField.getText());
    }

    @Test
    void droppedFilesBecomeItemsThatDragOutAsFilesAndMoveOutOfTheirPanel() throws Exception {
        FileItemContainer panel = new FileItemContainer();
        assertTrue(drop(panel, text));
        FileItem item = (FileItem) panel.getComponent(0);
        assertTrue(item.getTransferHandler().importData(new TransferHandler.TransferSupport(item, new FileListTransferable(image))));
        assertEquals(2, panel.getComponentCount());

        Clipboard clipboard = new Clipboard("drag");
        item.getTransferHandler().exportToClipboard(item, clipboard, TransferHandler.COPY);
        assertEquals(List.of(text), clipboard.getData(DataFlavor.javaFileListFlavor));
        assertEquals(text.toURI() + "\r\n", clipboard.getData(TransferUtils.getFlavor()));

        panel.dragAction = TransferHandler.MOVE;
        item.getTransferHandler().exportToClipboard(item, clipboard, TransferHandler.MOVE);
        assertEquals(1, panel.getComponentCount());
    }

    @Test
    void aPreviewedImageDragsOutAsAnImage() throws Exception {
        FileTreeView view = new FileTreeView(dir.toFile());
        view.openFile(image);
        Clipboard clipboard = new Clipboard("drag");
        view.preview.getTransferHandler().exportToClipboard(view.preview, clipboard, TransferHandler.COPY);
        assertEquals(7, ((BufferedImage) clipboard.getData(DataFlavor.imageFlavor)).getWidth());
        assertNotNull(ImageConverter.toBufferedImage(new ImageIcon(image.getPath()).getImage()));
    }

    @Test
    void aUriListFromADesktopFileManagerGivesItsFiles() {
        Transferable uris = new StringSelection("") {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {TransferUtils.getFlavor()};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return TransferUtils.getFlavor().equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return "# comment\r\n" + text.toURI() + "\r\n" + image.toURI() + "\r\n";
            }
        };
        assertEquals(List.of(text, image), TransferUtils.extractFiles(uris));
    }
}
