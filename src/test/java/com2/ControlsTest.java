package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

/**
 * The hand-drawn button, the action tree, the order list's arrow keys and the effects' random settings.
 */
class ControlsTest {

    static MouseEvent mouse(Component c, int id, int x, int button) {
        return new MouseEvent(c, id, 0, 0, x, 5, 1, false, button);
    }

    @Test
    void buttonFiresOnAReleaseInsideOrOnThePressWhenArmed() {
        List<String> fired = new ArrayList<String>();
        LayoutFlags button = new LayoutFlags("Go", false);
        button.setSize(100, 20);
        button.addActionListener(e -> fired.add(e.getActionCommand()));
        button.dispatchEvent(mouse(button, MouseEvent.MOUSE_PRESSED, 10, MouseEvent.BUTTON1));
        assertTrue(fired.isEmpty());
        button.dispatchEvent(mouse(button, MouseEvent.MOUSE_RELEASED, 150, MouseEvent.BUTTON1));
        button.dispatchEvent(mouse(button, MouseEvent.MOUSE_RELEASED, 10, MouseEvent.BUTTON3));
        assertTrue(fired.isEmpty());
        button.dispatchEvent(mouse(button, MouseEvent.MOUSE_RELEASED, 10, MouseEvent.BUTTON1));
        KeyChordFieldTest.key(button, KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE, 0);
        assertEquals(List.of("Go", "Go"), fired);
        LayoutFlags armed = new LayoutFlags("Now", true);
        armed.setSize(100, 20);
        armed.addActionListener(e -> fired.add(e.getActionCommand()));
        armed.dispatchEvent(mouse(armed, MouseEvent.MOUSE_PRESSED, 10, MouseEvent.BUTTON1));
        armed.setEnabled(false);
        armed.dispatchEvent(mouse(armed, MouseEvent.MOUSE_PRESSED, 10, MouseEvent.BUTTON1));
        assertEquals(List.of("Go", "Go", "Now"), fired);
    }

    @Test
    void buttonIsLitUnderTheMouseUntilItIsTakenAway() throws Exception {
        LayoutFlags button = new LayoutFlags("Go", false);
        JFrame frame = new JFrame();
        boolean[] lit = new boolean[2];
        PathBarTest.onEdt(() -> {
            frame.add(button);
            frame.pack();
            frame.setVisible(true);
            return null;
        });
        Thread.sleep(200);
        PathBarTest.onEdt(() -> {
            button.dispatchEvent(mouse(button, MouseEvent.MOUSE_ENTERED, 10, MouseEvent.NOBUTTON));
            lit[0] = button.hover;
            frame.remove(button);
            lit[1] = button.hover;
            frame.dispose();
            return null;
        });
        assertTrue(lit[0]);
        assertFalse(lit[1]);
    }

    static class Counted extends AbstractAction {
        int runs;

        Counted(String name, boolean enabled) {
            super(name);
            setEnabled(enabled);
        }

        public void actionPerformed(ActionEvent e) {
            runs++;
        }
    }

    @Test
    void treeRunsThePressedNodeAndOnTheActionKeyTheSelectedEnabledOnes() {
        Counted on = new Counted("On", true), off = new Counted("Off", false);
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Root");
        root.add(new DefaultMutableTreeNode(on));
        root.add(new DefaultMutableTreeNode(off));
        ActionTree tree = new ActionTree(root);
        tree.setSize(200, 100);
        tree.doLayout();
        Rectangle row = tree.getRowBounds(1);
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, row.x + 2, row.y + 2, 1, false, MouseEvent.BUTTON1));
        assertEquals(1, on.runs);
        assertEquals("On", tree.convertValueToText(root.getChildAt(0), false, false, true, 1, false));
        tree.setSelectionInterval(0, 2);
        KeyChordFieldTest.key(tree, KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE, 0);
        assertEquals(2, on.runs);
        assertEquals(0, off.runs);
    }

    @Test
    void arrowKeysMoveTheFocusDownTheOrderListAndWrapAround() throws Exception {
        ZOrderContainer list = new ZOrderContainer(s -> { });
        for (int i = 0; i < 3; i++) list.addRow(new JLabel("Row " + i));
        JFrame frame = new JFrame();
        PathBarTest.onEdt(() -> { frame.add(list); frame.setSize(200, 120); frame.setVisible(true); return null; });
        try {
            List<Integer> seen = new ArrayList<Integer>();
            PathBarTest.onEdt(() -> { list.setFocusedIndex(2); return null; });
            for (int code : new int[] {KeyEvent.VK_DOWN, KeyEvent.VK_UP, KeyEvent.VK_RIGHT}) {
                Thread.sleep(300);
                seen.add(PathBarTest.onEdt(() -> {
                    Component row = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                    KeyChordFieldTest.key(row, KeyEvent.KEY_PRESSED, code, 0);
                    return list.getFocusedIndex();
                }));
            }
            Thread.sleep(300);
            seen.add(PathBarTest.onEdt(list::getFocusedIndex));
            assertEquals(List.of(2, 0, 2, 2), seen);
        } finally {
            PathBarTest.onEdt(() -> { frame.dispose(); return null; });
        }
    }

    @Test
    void randomSettingsTurnIntoAnotherValueOfTheirKind() {
        for (int i = 0; i < 20; i++) {
            assertNotEquals(TransitionType.random, EnumParser.resolve(TransitionType.random));
            assertNotEquals(Direction.random, EnumParser.resolve(Direction.random));
        }
        assertEquals(Side.left, EnumParser.resolve(Side.left));
    }
}
