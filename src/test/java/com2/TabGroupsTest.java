package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.Test;

import unnamed.ManagedWindow;

/**
 * Tab groups of a {@link TabManager}: dragging a tab out, moving it between groups, the selection binding and
 * the tab list window's registration.
 */
public class TabGroupsTest {

    TabManager manager = new TabManager();
    TabGroup left = manager.addGroup();
    TabGroup right = manager.addGroup();
    TabItem one = new TabItem("One", new JLabel());
    TabItem two = new TabItem("Two", new JLabel());

    TabGroupsTest() {
        manager.addTab(left, one);
        manager.addTab(right, two);
    }

    static void mouse(JComponent c, int id, int modifiers) {
        MouseEvent e = new MouseEvent(c, id, 0, modifiers, 5, 5, 1, false, MouseEvent.BUTTON1);
        for (MouseListener l : c.getMouseListeners()) if (id == MouseEvent.MOUSE_PRESSED) l.mousePressed(e); else if (id == MouseEvent.MOUSE_RELEASED) l.mouseReleased(e);
        for (MouseMotionListener l : c.getMouseMotionListeners()) if (id == MouseEvent.MOUSE_DRAGGED) l.mouseDragged(e);
    }

    @Test
    void aPressOnADraggableTabThenADragExportsItOnceAsAMove() {
        List<Integer> exports = new ArrayList<>();
        left.pane.setTransferHandler(new TransferHandler() {
            @Override
            public void exportAsDrag(JComponent comp, InputEvent e, int action) {
                exports.add(action);
            }
        });
        mouse(left.pane, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK);
        mouse(left.pane, MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK);
        mouse(left.pane, MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK);
        assertEquals(List.of(TransferHandler.MOVE), exports);
        mouse(left.pane, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK);
        mouse(left.pane, MouseEvent.MOUSE_RELEASED, 0);
        mouse(left.pane, MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK);
        assertEquals(1, exports.size());
    }

    @Test
    void aTabDroppedOnAnotherGroupMovesThereAndTheBindingFollows() {
        ValueModel model = new ValueModel(null);
        new SelectionBinding(model).setComponent(manager);
        manager.dragged = one;
        TransferHandler target = right.pane.getTransferHandler();
        assertFalse(left.pane.getTransferHandler().canImport(new TransferHandler.TransferSupport(left.pane, new StringSelection(""))));
        assertTrue(target.importData(new TransferHandler.TransferSupport(right.pane, new StringSelection(""))));
        assertEquals(List.of(two, one), right.getItems());
        assertEquals(List.of(), left.getItems());
        assertEquals(new TabSelection(right, one), model.getValue());
        model.setValue(new TabSelection(right, two));
        assertEquals(two, right.getActiveTab());
    }

    @Test
    void anItemListenerCanRefuseAMove() {
        manager.addItemListener(new SelectionBinding(new ValueModel(null)) {
            @Override
            public boolean isItemMovable(TabItem item, TabGroup group, int index) {
                return false;
            }
        });
        assertFalse(manager.move(one, right));
        assertEquals(List.of(one), left.getItems());
    }

    /** Clicks the Tabs button until the tab list shows (a click within 300 ms of the list losing focus does not). */
    public static ManagedWindow shownTabList(TabManager tabs) throws Exception {
        ManagedWindow[] list = new ManagedWindow[1];
        for (int i = 0; i < 50 && list[0] == null; i++) {
            SwingUtilities.invokeAndWait(() -> {
                ((JButton) tabs.getComponent(0)).doClick();
                for (Window w : Window.getWindows()) {
                    if (list[0] == null && w instanceof ManagedWindow && w.isShowing()) list[0] = (ManagedWindow) w;
                }
            });
            if (list[0] == null) Thread.sleep(50);
        }
        return list[0];
    }

    @Test
    void theTabListCanShowOnlyWhileTheManagerIsOnScreen() throws Exception {
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.add(manager);
            frame.pack();
            frame.setVisible(true);
        });
        ManagedWindow list = shownTabList(manager);
        assertTrue(WindowManager.isManaged(list));
        SwingUtilities.invokeAndWait(() -> frame.remove(manager));
        assertFalse(WindowManager.isManaged(list));
        assertFalse(list.isShowing());
        SwingUtilities.invokeAndWait(frame::dispose);
    }
}
