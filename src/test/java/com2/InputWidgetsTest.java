package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com2.KeyChordFieldTest.key;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.time.Duration;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import unnamed.AppLauncher;

/**
 * The widgets of the main window's Widgets menu, driven through the listeners they register.
 */
class InputWidgetsTest {

    private JDialog dialog;

    /** Closes the dialog and the main window, which other tests look for. */
    @AfterEach
    void close() throws Exception {
        if (dialog != null) {
            SwingUtilities.invokeAndWait(() -> dialog.getOwner().dispose());
        }
    }

    /** Starts the program, chooses Widgets > name and returns what the dialog it opens shows. */
    private Component open(String name) throws Exception {
        new AppLauncher();
        Frame window = null;
        for (int i = 0; i < 100 && window == null; i++) {
            Thread.sleep(100);
            for (Frame frame : Frame.getFrames()) {
                if (frame.getClass().getSimpleName().equals("MainWindow") && frame.isShowing()) {
                    window = frame;
                }
            }
        }
        Frame main = window;
        SwingUtilities.invokeAndWait(() -> {
            JMenuBar bar = ((javax.swing.JFrame) main).getJMenuBar();
            for (int m = 0; m < bar.getMenuCount(); m++) {
                JMenu menu = bar.getMenu(m);
                for (int i = 0; menu.getText().equals("Widgets") && i < menu.getItemCount(); i++) {
                    if (menu.getItem(i).getText().equals(name)) {
                        menu.getItem(i).doClick();
                    }
                }
            }
            for (Window owned : main.getOwnedWindows()) {
                if (owned.isShowing() && owned instanceof JDialog && ((JDialog) owned).getTitle().equals(name)) {
                    dialog = (JDialog) owned;
                }
            }
        });
        return dialog.getContentPane().getComponent(0);
    }

    private static void mouse(Component c, int id, int x, int y, int button) {
        MouseEvent e = new MouseEvent(c, id, 0, button == 3 ? MouseEvent.BUTTON3_DOWN_MASK : MouseEvent.BUTTON1_DOWN_MASK,
                x, y, x, y, 1, false, button);
        for (MouseListener l : c.getMouseListeners()) {
            if (id == MouseEvent.MOUSE_PRESSED) {
                l.mousePressed(e);
            } else if (id == MouseEvent.MOUSE_RELEASED) {
                l.mouseReleased(e);
            }
        }
        for (MouseMotionListener l : c.getMouseMotionListeners()) {
            if (id == MouseEvent.MOUSE_MOVED) {
                l.mouseMoved(e);
            } else if (id == MouseEvent.MOUSE_DRAGGED) {
                l.mouseDragged(e);
            }
        }
    }

    @Test
    void buttonStripSelectionMovesByKeysPressAndWheelAndWraps() throws Exception {
        ButtonStrip strip = (ButtonStrip) open("Button strip");
        SwingUtilities.invokeAndWait(() -> {
            key(strip, KeyEvent.KEY_PRESSED, KeyEvent.VK_UP, 0);
            assertEquals(2, strip.getSelectedIndex());
            key(strip, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN, 0);
            assertEquals(0, strip.getSelectedIndex());
            key(strip, KeyEvent.KEY_PRESSED, KeyEvent.VK_END, 0);
            assertEquals(2, strip.getSelectedIndex());
            key(strip, KeyEvent.KEY_PRESSED, KeyEvent.VK_HOME, 0);
            assertEquals(0, strip.getSelectedIndex());
            mouse(strip, MouseEvent.MOUSE_PRESSED, 5, strip.getBounds(1).y + 3, 1);
            assertEquals(1, strip.getSelectedIndex());
            MouseWheelListenerCall.wheel(strip, 4);
            assertEquals(2, strip.getSelectedIndex());
            MouseWheelListenerCall.wheel(strip, -4);
            assertEquals(1, strip.getSelectedIndex());
        });
        // the wheel over a strip with no items leaves it as it is, and returns
        ButtonStrip empty = new ButtonStrip();
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> MouseWheelListenerCall.wheel(empty, 1));
        assertEquals(-1, empty.getSelectedIndex());
    }

    /** Turns the wheel by some notches over a component. */
    static class MouseWheelListenerCall {
        static void wheel(Component c, int rotation) {
            MouseWheelEvent e = new MouseWheelEvent(c, MouseEvent.MOUSE_WHEEL, 0, 0, 1, 1, 0, false,
                    MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation);
            Arrays.stream(c.getMouseWheelListeners()).forEach(l -> l.mouseWheelMoved(e));
        }
    }

    @Test
    void clickableFieldFiresOnPressAndOnKeyReleaseOnlyWhileEnabled() throws Exception {
        ClickableField field = (ClickableField) open("Clickable field");
        int[] fired = {0};
        field.addActionListener(e -> fired[0]++);
        SwingUtilities.invokeAndWait(() -> {
            mouse(field, MouseEvent.MOUSE_PRESSED, 5, 5, 1);
            mouse(field, MouseEvent.MOUSE_PRESSED, 5, 5, 1);
            assertEquals(1, fired[0], "a second press while held is not taken");
            mouse(field, MouseEvent.MOUSE_RELEASED, 5, 5, 1);
            assertFalse(ClickableField.isArmed(field));
            key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE, 0);
            assertTrue(ClickableField.isArmed(field));
            key(field, KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE, 0);
            assertEquals(2, fired[0]);
            field.setEnabled(false);
            key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE, 0);
            key(field, KeyEvent.KEY_RELEASED, KeyEvent.VK_ESCAPE, 0);
            mouse(field, MouseEvent.MOUSE_PRESSED, 5, 5, 1);
            assertEquals(2, fired[0]);
            assertFalse(ClickableField.isArmed(field));
        });
    }

    /** The field a list shows over the item being edited, or null. */
    private static javax.swing.JTextField editor(JList<String> list) {
        for (Component c : list.getComponents()) {
            if (c instanceof javax.swing.JTextField) {
                return (javax.swing.JTextField) c;
            }
        }
        return null;
    }

    @Test
    void listItemIsEditedInPlaceAndKeptOrDropped() throws Exception {
        @SuppressWarnings("unchecked")
        JList<String> list = (JList<String>) ((JScrollPane) open("Editable list")).getViewport().getView();
        SwingUtilities.invokeAndWait(() -> {
            list.clearSelection();
            key(list, KeyEvent.KEY_RELEASED, KeyEvent.VK_F3, 0);
            assertNull(editor(list), "nothing selected, nothing to edit");
            list.setSelectedIndex(1);
            key(list, KeyEvent.KEY_RELEASED, KeyEvent.VK_F3, 0);
            javax.swing.JTextField field = editor(list);
            assertEquals("Second", field.getText());
            int listening = field.getFocusListeners().length;
            field.setText("Two");
            key(field, KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE, 0);
            assertEquals("Two", list.getModel().getElementAt(1));
            assertNull(editor(list));
            key(list, KeyEvent.KEY_RELEASED, KeyEvent.VK_F3, 0);
            field.setText("dropped");
            key(field, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER, 0);
            assertEquals("Two", list.getModel().getElementAt(1));
            key(list, KeyEvent.KEY_RELEASED, KeyEvent.VK_F3, 0);
            assertEquals(listening, field.getFocusListeners().length, "one focus-loss commit at a time");
            field.setText("kept on focus loss");
            OwnerWidgetsTest.focus(field, false);
            assertEquals("kept on focus loss", list.getModel().getElementAt(1));
            assertEquals(listening - 1, field.getFocusListeners().length);
        });
    }

    @Test
    void selectionComponentOpensMovesTakesAndClearsItsValue() throws Exception {
        SelectionComponent selection = (SelectionComponent) open("Selection");
        SwingUtilities.invokeAndWait(() -> {
            key(selection, KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN, 0);
            assertTrue(selection.popup.isVisible());
            key(selection, KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN, 0);
            key(selection, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER, 0);
            assertEquals("Green", selection.value);
            assertFalse(selection.popup.isVisible());
            key(selection, KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN, 0);
            OwnerWidgetsTest.focus(selection, false);
            assertFalse(selection.popup.isVisible());
            assertEquals("Green", selection.value);
            mouse(selection, MouseEvent.MOUSE_PRESSED, 3, 3, 3);
            assertNull(selection.value);
        });
    }

    @Test
    void resizablePanelGrowsByTwiceTheDragOfItsHandles() throws Exception {
        Component room = open("Resizable panel");
        ResizablePanel panel = (ResizablePanel) ((java.awt.Container) room).getComponent(0);
        SwingUtilities.invokeAndWait(() -> {
            int w = panel.getWidth();
            int h = panel.getHeight();
            mouse(panel, MouseEvent.MOUSE_MOVED, w - 3, h - 3, 0);
            assertEquals(Cursor.SE_RESIZE_CURSOR, panel.getCursor().getType());
            mouse(panel, MouseEvent.MOUSE_PRESSED, w - 3, h - 3, 1);
            mouse(panel, MouseEvent.MOUSE_DRAGGED, w + 7, h + 2, 1);
            assertEquals(w + 20, panel.getPreferredSize().width);
            assertEquals(h + 10, panel.getPreferredSize().height);
            mouse(panel, MouseEvent.MOUSE_RELEASED, w + 7, h + 2, 1);
            mouse(panel, MouseEvent.MOUSE_MOVED, w / 2, 3, 0);
            mouse(panel, MouseEvent.MOUSE_PRESSED, w / 2, 3, 1);
            mouse(panel, MouseEvent.MOUSE_DRAGGED, w / 2 + 30, -2, 1);
            assertEquals(w + 20, panel.getPreferredSize().width, "the top middle keeps the width");
            assertEquals(h + 20, panel.getPreferredSize().height);
            mouse(panel, MouseEvent.MOUSE_RELEASED, w / 2 + 30, -2, 1);
            mouse(panel, MouseEvent.MOUSE_MOVED, w / 2, h / 2, 0);
            assertEquals(Cursor.DEFAULT_CURSOR, panel.getCursor().getType());
        });
    }

    @Test
    void textDocumentsTakeTypedTextWithinTheirLimits() throws Exception {
        LimitedDocument free = new LimitedDocument();
        free.insertString(0, "no limit", null);
        assertEquals("no limit", free.getText(0, free.getLength()));
        LimitedDocument two = new LimitedDocument(2);
        two.insertString(0, "ab", null);
        two.insertString(2, "c", null);
        assertEquals("ab", two.getText(0, two.getLength()));
        NumericDocument percent = new NumericDocument() {
            @Override
            protected boolean acceptsValue(int value) {
                return value <= 100;
            }
        };
        percent.insertString(0, "50", null);
        percent.insertString(2, "0", null);
        assertEquals("50", percent.getText(0, percent.getLength()));
    }

    @Test
    void enterSearchesAndAPropertyChangeReadsTheLinesAgain() {
        java.util.List<String> lines = new java.util.ArrayList<>(Arrays.asList("alpha", "beta", "alphabet"));
        SearchPanel panel = new SearchPanel(lines);
        panel.field.setText("alp");
        lines.add("alpine");
        key(panel.field, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, 0);
        assertEquals(3, panel.results.getModel().getSize());
        assertEquals(0, panel.results.getSelectedIndex());
        lines.add("alpaca");
        panel.firePropertyChange("any", 0, 1);
        assertEquals(4, panel.results.getModel().getSize());
    }

    @Test
    void datePickerCalendarOpensAndClosesByKeyAndClosesWhenFocusLeavesIt() throws Exception {
        PopupPanel picker = new PopupPanel(false);
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.add(picker);
        frame.pack();
        frame.setVisible(true);
        Component button = picker.getComponent(1);
        SwingUtilities.invokeAndWait(() -> {
            key(button, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER, 0);
            assertTrue(picker.popupComponent.isVisible());
            key(button, KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN, 0);
            assertFalse(picker.popupComponent.isVisible());
            key(button, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER, 0);
            Component day = ((java.awt.Container) ((java.awt.Container) picker.popupComponent.getComponent(0)).getComponent(1)).getComponent(20);
            for (FocusListener l : button.getFocusListeners()) {
                l.focusLost(new FocusEvent(button, FocusEvent.FOCUS_LOST, false, day));
            }
            assertTrue(picker.popupComponent.isVisible(), "focus moving into the calendar keeps it open");
            for (FocusListener l : button.getFocusListeners()) {
                l.focusLost(new FocusEvent(button, FocusEvent.FOCUS_LOST, false, picker.getTextField()));
            }
            assertFalse(picker.popupComponent.isVisible());
        });
        frame.dispose();
    }
}
