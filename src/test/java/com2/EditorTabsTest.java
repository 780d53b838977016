package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class EditorTabsTest {

    @Test
    void editorsAreTabsThatAPressOnTheHeaderBringsToTheFront() throws Exception {
        List<String> heard = new ArrayList<String>();
        TabHostPanel host = new TabHostPanel();
        host.addTabListener(new TabSelectionHandler() {
            public void onSelectionChanged() {
                heard.add("selected " + host.getSelectedIndex());
            }

            public void onTabRemoved() {
                heard.add("removed");
            }
        });
        CancelableComponent first = new CancelableComponent("");
        EditableLabelPanel header = new EditableLabelPanel(host, first, "One");
        CancelableComponent second = new CancelableComponent("");
        new EditableLabelPanel(host, second, "Two");
        host.setSelectedComponent(second);
        SwingUtilities.invokeAndWait(() -> header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED,
                0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
        assertSame(first, host.getComponentAt(host.getSelectedIndex()));
        assertEquals(0, host.indexOfTabComponent(header));
        assertEquals(List.of("selected 0", "selected 1", "selected 0"), heard);
        heard.clear();
        host.clearTabs();
        assertEquals(2, heard.stream().filter("removed"::equals).count());
    }

    @Test
    void undoRedoSubmitAndCancelAnEdit() throws Exception {
        CancelableComponent editor = new CancelableComponent("start");
        CancelableComponent other = new CancelableComponent("kept");
        SwingUtilities.invokeAndWait(() -> {
            editor.field.setText("typed");
            other.field.setText("changed");
        });
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(editor.undoButton.isEnabled());
        SwingUtilities.invokeAndWait(() -> editor.undoButton.doClick());
        SwingUtilities.invokeAndWait(() -> editor.undoButton.doClick());
        assertEquals("start", editor.field.getText());
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(editor.redoButton.isEnabled());
        SwingUtilities.invokeAndWait(() -> editor.redoButton.doClick());
        SwingUtilities.invokeAndWait(() -> editor.redoButton.doClick());
        assertEquals("typed", editor.field.getText());

        SwingUtilities.invokeAndWait(() -> {
            editor.field.postActionEvent();
            editor.field.setText("draft");
            KeyChordFieldTest.key(editor.field, KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE, 0);
        });
        assertEquals("typed", editor.field.getText());
        assertEquals("kept", other.field.getText());
    }
}
