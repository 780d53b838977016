package com2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The file chooser and its path bar, used as a user would: typed paths, the folder menus, the list and the name
 * field.
 */
class PathBarTest {

    @TempDir
    static Path dir;
    static File alpha, beta, notes;
    static JFrame frame;
    static FileChooserPanel chooser;
    static String chosen;

    @BeforeAll
    static void open() throws Exception {
        alpha = Files.createDirectory(dir.resolve("alpha")).toFile();
        beta = Files.createDirectory(dir.resolve("beta")).toFile();
        Files.createDirectory(alpha.toPath().resolve("inner"));
        notes = Files.createFile(dir.resolve("notes.txt")).toFile();
        onEdt(() -> {
            chooser = new FileChooserPanel(dir.toFile(), e -> chosen = e.getActionCommand());
            frame = new JFrame();
            frame.add(chooser);
            frame.pack();
            frame.setVisible(true);
            return null;
        });
    }

    @AfterAll
    static void close() throws Exception {
        onEdt(() -> { frame.dispose(); return null; });
    }

    @BeforeEach
    void reset() throws Exception {
        chosen = "none";
        onEdt(() -> { chooser.pathBar.setCurrentDirectory(dir.toFile()); chooser.clickOnOpen.setSelected(false); return null; });
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        if (error[0] != null) throw error[0];
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    static Object[] entries() {
        Object[] entries = new Object[chooser.list.getModel().getSize()];
        for (int i = 0; i < entries.length; i++) entries[i] = chooser.list.getModel().getElementAt(i);
        return entries;
    }

    static void type(String path) {
        chooser.pathBar.pathField.setText(path);
        chooser.pathBar.pathField.postActionEvent();
    }

    static void pressRow(File entry) {
        int row = Arrays.asList(entries()).indexOf(entry);
        press(chooser.list, chooser.list.getCellBounds(row, row).getLocation());
    }

    static void press(java.awt.Component c, java.awt.Point p) {
        MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, p.x + 2, p.y + 2, 1, false, MouseEvent.BUTTON1);
        for (MouseListener l : c.getMouseListeners()) l.mousePressed(e);
    }

    @Test
    void enterOpensTheTypedFolderAndPutsBackWhatIsNoFolder() throws Exception {
        onEdt(() -> { type(alpha.getPath()); return null; });
        assertEquals(alpha, chooser.pathBar.currentDirectory);
        assertArrayEquals(new Object[] {new File(alpha, "inner")}, entries());
        onEdt(() -> { type(new File(alpha, "missing").getPath()); return null; });
        assertEquals(alpha.getPath(), chooser.pathBar.pathField.getText());
        onEdt(() -> { type(" "); return null; });
        assertNull(chooser.pathBar.currentDirectory);
        assertEquals(Arrays.asList(File.listRoots()), Arrays.asList(entries()));
    }

    @Test
    void foldersMenuOpensParentsAndRecentFoldersAndNoFolder() throws Exception {
        onEdt(() -> { chooser.pathBar.setCurrentDirectory(alpha); chooser.pathBar.popupItem.doClick(); return null; });
        PopupItem folders = chooser.pathBar.popupItem;
        assertTrue(folders.isSelected() && folders.menu.isVisible());
        onEdt(() -> { ((JMenuItem) folders.menu.getComponent(0)).doClick(); folders.menu.setVisible(false); return null; });
        assertEquals(dir.toFile(), chooser.pathBar.currentDirectory);
        assertFalse(folders.isSelected());
        PopupItem recent = chooser.pathBar.recentItem;
        onEdt(() -> { recent.doClick(); return null; });
        assertEquals(dir.toString() + " " + alpha, ((JMenuItem) recent.menu.getComponent(0)).getText() + " "
                + ((JMenuItem) recent.menu.getComponent(1)).getText());
        onEdt(() -> { ((JMenuItem) recent.menu.getComponent(1)).doClick(); recent.menu.setVisible(false); return null; });
        assertEquals(alpha, chooser.pathBar.currentDirectory);
        assertFalse(recent.isSelected());
        onEdt(() -> { ((JMenuItem) folders.menu.getComponent(folders.menu.getComponentCount() - 1)).doClick(); return null; });
        assertNull(chooser.pathBar.currentDirectory);
    }

    @Test
    void completionListsTheTypedFoldersFoldersThatBeginWithTheName() {
        assertEquals(List.of(alpha), chooser.pathBar.findMatches(dir.toFile(), "al"));
        assertEquals(List.of(alpha, beta), chooser.pathBar.findMatches(dir.toFile(), ""));
        assertEquals(Arrays.asList(File.listRoots()), chooser.pathBar.findMatches(null, ""));
    }

    @Test
    void pressOnAnEntryOpensAFolderOrSelectsAFileThatOpenOnClickChooses() throws Exception {
        onEdt(() -> { pressRow(notes); return null; });
        assertEquals("notes.txt", chooser.pathBar.textField.getText());
        assertEquals("none", chosen);
        onEdt(() -> { chooser.clickOnOpen.setSelected(true); pressRow(notes); return null; });
        assertEquals(notes.getPath(), chosen);
        onEdt(() -> { pressRow(beta); return null; });
        assertEquals(beta, chooser.pathBar.currentDirectory);
    }

    @Test
    void nameFieldCommitsItsEntryAndPutsBackOtherText() throws Exception {
        TextEditorView field = chooser.pathBar.textField;
        onEdt(() -> { chooser.openFile(notes); press(field, new java.awt.Point()); return null; });
        assertTrue(field.isEditable());
        onEdt(() -> { field.setText("other"); KeyChordFieldTest.key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, 0); return null; });
        assertEquals("notes.txt", field.getText());
        assertEquals("none", chosen);
        onEdt(() -> { KeyChordFieldTest.key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, 0); return null; });
        assertEquals(notes.getPath(), chosen);
        assertFalse(field.isEditable());
        onEdt(() -> { press(field, new java.awt.Point()); field.setText("x"); KeyChordFieldTest.key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE, 0); return null; });
        assertEquals("notes.txt", field.getText());
        assertFalse(field.isEditable());
        onEdt(() -> {
            field.setText(" ");
            OwnerWidgetsTest.focus(field, false);
            return null;
        });
        assertNull(chooser.pathBar.selection);
        assertEquals("", field.getText());
    }

    @Test
    void enterLetGoInTheListGoesToTheNameField() throws Exception {
        onEdt(() -> { chooser.list.requestFocusInWindow(); return null; });
        Thread.sleep(300);
        onEdt(() -> { KeyChordFieldTest.key(chooser.list, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER, 0); return null; });
        Thread.sleep(300);
        assertTrue(onEdt(() -> chooser.pathBar.textField.isFocusOwner()));
    }

    @Test
    void theListLeavesTheTooltipManagerWithTheChooser() throws Exception {
        ToolTipManager tips = ToolTipManager.sharedInstance();
        assertTrue(Arrays.asList(chooser.list.getMouseListeners()).contains(tips));
        onEdt(() -> { frame.remove(chooser); frame.validate(); return null; });
        assertFalse(Arrays.asList(chooser.list.getMouseListeners()).contains(tips));
        onEdt(() -> { frame.add(chooser); frame.validate(); ToolTipManager.sharedInstance().registerComponent(chooser.list); return null; });
    }
}
