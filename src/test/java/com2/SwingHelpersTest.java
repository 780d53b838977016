package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.plaf.ColorUIResource;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

class SwingHelpersTest {

    @Test
    void hoverSelectsTheRowUnderTheMouse() {
        JList<String> list = new JList<>(new String[] {"a", "b", "c"});
        list.setSize(100, 300);
        HoverSelectionAdapter.install(list);
        HoverSelectionAdapter.install(list);
        assertTrue(HoverSelectionAdapter.isInstalled(list));
        int y = list.getCellBounds(1, 1).y + 1;
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_MOVED, 0, 0, 5, y, 0, false));
        assertEquals(1, list.getSelectedIndex());
        HoverSelectionAdapter.uninstall(list);
        assertFalse(HoverSelectionAdapter.isInstalled(list));
    }

    @Test
    void expandingANodeWithOneChildExpandsTheChild() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
        DefaultMutableTreeNode only = new DefaultMutableTreeNode("only");
        DefaultMutableTreeNode a = new DefaultMutableTreeNode("a");
        DefaultMutableTreeNode b = new DefaultMutableTreeNode("b");
        root.add(only);
        only.add(a);
        only.add(b);
        a.add(new DefaultMutableTreeNode("leaf"));
        JTree tree = new JTree(new DefaultTreeModel(root));
        tree.collapseRow(0);
        SingleChildExpandListener.install(tree);
        tree.expandRow(0);
        assertTrue(tree.isExpanded(new TreePath(new Object[] {root, only})));
        assertFalse(tree.isExpanded(new TreePath(new Object[] {root, only, a})));
        SingleChildExpandListener.uninstall(tree);
        assertFalse(SingleChildExpandListener.isInstalled(tree));
    }

    @Test
    void viewportUiSetsTheScrollMode() {
        JViewport viewport = new JViewport();
        viewport.setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
        viewport.setUI((javax.swing.plaf.ViewportUI) ViewportUI.createUI(viewport));
        assertEquals(JViewport.BLIT_SCROLL_MODE, viewport.getScrollMode());
    }

    @Test
    void lazyValueBuildsByConstructorOrFactoryAndGivesNullOnFailure() {
        assertEquals(new Color(1, 2, 3), new ReflectiveLazyValue("java.awt.Color", new Object[] {1, 2, 3}).createValue(null));
        assertEquals(Color.RED, new ReflectiveLazyValue("java.awt.Color", "decode", new Object[] {"#FF0000"}).createValue(null));
        assertNull(new ReflectiveLazyValue("java.awt.Color", "brighter").createValue(null));
        assertEquals(new ColorUIResource(Color.RED), new ReflectiveLazyValue("javax.swing.plaf.ColorUIResource",
                new Object[] {new ColorUIResource(Color.RED)}).createValue(null));
        assertNull(new ReflectiveLazyValue("com2.SwingColors").createValue(null));
    }

    @Test
    void daemonThreadFactoryMakesDaemonThreads() {
        assertTrue(new DaemonThreadFactory().newThread(() -> { }).isDaemon());
    }
}
