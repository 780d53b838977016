package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import unnamed.App;
import unnamed.AppLauncher;

class ApplicationTest {

    final List<String> reported = new ArrayList<String>();
    Application app;

    @BeforeAll
    static void startProgram() throws Exception {
        if (App.getInstance() == null) {
            System.setProperty("user.home", Files.createTempDirectory("home").toString());
            new AppLauncher();
        }
    }

    @BeforeEach
    void showView() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            app = new Application(new SurfaceHandler() {
                public void applyPrimary(int x, int y, MouseEventInfo event) {
                    reported.add("press " + x + "," + y);
                }

                public void applySecondary(int x, int y, MouseEventInfo event) {
                    reported.add("release " + x + "," + y);
                }

                public void applyTertiary(int x, int y, MouseEventInfo event) {
                    reported.add("move " + x + "," + y);
                }

                public void applyQuaternary(int x, int y, MouseEventInfo event) {
                    reported.add("drag " + x + "," + y);
                }

                public void applyWide(int x, int y, MouseWheelEventInfo event) {
                    reported.add("wheel " + x + "," + y + " button " + event.getButtonCode());
                }
            });
            JFrame frame = new JFrame();
            frame.add(app);
            frame.pack();
            frame.setVisible(true);
        });
        onEdt(() -> Application.refreshLayout(app));
    }

    @Test
    void clicksSelectWordAndWrappedLineAndSingleClickClears() throws Exception {
        onEdt(() -> app.write("one two_2 three\n" + "x".repeat(app.termSize.getColumns() + 5) + "\nlast"));
        mouse(MouseEvent.MOUSE_PRESSED, 5, 0, 2, MouseEvent.BUTTON1, 0);
        assertSelection(4, 0, 9, 0);
        mouse(MouseEvent.MOUSE_PRESSED, 2, 2, 3, MouseEvent.BUTTON1, 0);
        assertSelection(0, 1, app.termSize.getColumns(), 2);
        mouse(MouseEvent.MOUSE_PRESSED, 1, 3, 1, MouseEvent.BUTTON1, 0);
        assertNull(Application.getSelection(app));
        assertEquals(1, Application.getAnchor(app).x);
    }

    @Test
    void dragExtendsSelectionAndScrollsAboveTheText() throws Exception {
        onEdt(() -> app.write("line\n".repeat(40)));
        mouse(MouseEvent.MOUSE_PRESSED, 2, 3, 1, MouseEvent.BUTTON1, 0);
        Thread.sleep(60);
        mouse(MouseEvent.MOUSE_DRAGGED, 4, 5, 0, MouseEvent.NOBUTTON, 0);
        assertSelection(2, 3, 4, 5);
        int top = Application.toBufferPosition(app, new Point(0, 0)).y;
        onEdt(() -> app.dispatchEvent(new MouseEvent(app, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, 5, -100, 0, false, MouseEvent.NOBUTTON)));
        assertTrue(Application.toBufferPosition(app, new Point(0, 0)).y < top);
        BufferPosition end = Application.getSelection(app).end;
        mouse(MouseEvent.MOUSE_RELEASED, 4, 5, 1, MouseEvent.BUTTON1, 0);
        mouse(MouseEvent.MOUSE_DRAGGED, 6, 6, 0, MouseEvent.NOBUTTON, 0);
        assertEquals(end, Application.getSelection(app).end);
    }

    @Test
    void releasedSelectionPastesByMiddleClickAndShortcutsCopyAndPaste() throws Exception {
        onEdt(() -> app.write("alpha beta\n"));
        mouse(MouseEvent.MOUSE_PRESSED, 7, 0, 2, MouseEvent.BUTTON1, 0);
        mouse(MouseEvent.MOUSE_RELEASED, 7, 0, 2, MouseEvent.BUTTON1, 0);
        mouse(MouseEvent.MOUSE_PRESSED, 1, 1, 1, MouseEvent.BUTTON2, 0);
        assertEquals("beta", Application.getTextBuffer(app).getLine(1).getText());

        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("old"), null);
        onEdt(() -> key(KeyEvent.VK_C));
        assertEquals("old", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        mouse(MouseEvent.MOUSE_PRESSED, 1, 0, 2, MouseEvent.BUTTON1, 0);
        onEdt(() -> key(KeyEvent.VK_C));
        onEdt(() -> key(KeyEvent.VK_V));
        assertEquals("alpha", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        assertEquals("betaalpha", Application.getTextBuffer(app).getLine(1).getText());
    }

    @Test
    void mouseGoesToTheTerminalProgramAsCellsUnlessShiftIsDown() throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, 3, 2, 1, MouseEvent.BUTTON1, 0);
        mouse(MouseEvent.MOUSE_RELEASED, 3, 2, 1, MouseEvent.BUTTON1, 0);
        mouse(MouseEvent.MOUSE_MOVED, 7, 4, 0, MouseEvent.NOBUTTON, 0);
        mouse(MouseEvent.MOUSE_PRESSED, 1, 1, 1, MouseEvent.BUTTON1, InputEvent.SHIFT_DOWN_MASK);
        int width = app.getFontMetrics(app.getFont()).charWidth('W');
        onEdt(() -> app.dispatchEvent(new MouseWheelEvent(app, MouseEvent.MOUSE_WHEEL, 0, 0, 2 * width + 1, 1, 0, false,
                MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -1)));
        assertEquals(List.of("press 3,2", "release 3,2", "move 7,4", "wheel 2,0 button 4"), reported);
    }

    @Test
    void asTheTerminalsDisplayItPlacesTheCursorResizesAndTakesSentText() throws Exception {
        onEdt(() -> app.write("one\ntwo\nthree"));
        onEdt(() -> app.setCursor(2, 3));
        onEdt(() -> app.sendText("ls", true));
        assertEquals("threels", Application.getTextBuffer(app).getLine(2).getText());
        int[] told = new int[4];
        onEdt(() -> app.requestResize(new Palette(30, 2), ResizeOrigin.USER, 4, 4, (c, r, x, y) -> {
            told[0] = c;
            told[1] = r;
            told[2] = x;
            told[3] = y;
        }));
        assertEquals(List.of("two", "threels", ""), List.of(app.getHistory().get(1).getText(), Application.getTextBuffer(app).getLine(0).getText(),
                Application.getTextBuffer(app).getLine(1).getText()));
        assertEquals(List.of(30, 2, 4, 2), List.of(told[0], told[1], told[2], told[3]));
        assertEquals(2, app.getRowCount());
    }

    @Test
    void controlMarksTheLinkUnderThePointerUntilTheMouseLeaves() throws Exception {
        onEdt(() -> app.write("see https://example.org now"));
        mouse(MouseEvent.MOUSE_MOVED, 8, 0, 0, MouseEvent.NOBUTTON, 0);
        assertNull(Application.getHoverItem(app));
        mouse(MouseEvent.MOUSE_MOVED, 8, 0, 0, MouseEvent.NOBUTTON, InputEvent.CTRL_DOWN_MASK);
        assertEquals("https://example.org", Application.getHoverItem(app).link);
        mouse(MouseEvent.MOUSE_MOVED, 1, 0, 0, MouseEvent.NOBUTTON, InputEvent.CTRL_DOWN_MASK);
        assertNull(Application.getHoverItem(app));
        mouse(MouseEvent.MOUSE_MOVED, 8, 0, 0, MouseEvent.NOBUTTON, InputEvent.CTRL_DOWN_MASK);
        mouse(MouseEvent.MOUSE_EXITED, 8, 0, 0, MouseEvent.NOBUTTON, 0);
        assertNull(Application.getHoverItem(app));
    }

    @Test
    void menuKeepsOneSeparatorPerGroupAndTheFirstMatchingShortcutDecides() {
        ShortcutBinding keyA = new ShortcutBinding("A", javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_A, 0));
        List<MenuEntry> rootEntries = List.of(new MenuEntry(keyA), new MenuEntry(keyA).setHidden(true));
        MenuNode root = new AbstractMenuNode() {
            public List<MenuEntry> getEntries() {
                return rootEntries;
            }
        };
        List<String> out = new ArrayList<String>();
        MenuEntry.buildInto(root, new MenuSink() {
            public void addEntry(MenuEntry entry) {
                out.add(entry.getName());
            }

            public void addSeparator() {
                out.add("-");
            }
        });
        assertEquals(List.of("A"), out);
        KeyEvent a = new KeyEvent(app, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a');
        assertTrue(MenuEntry.dispatch(root, a));
        MenuNode child = new AbstractMenuNode() {
            public List<MenuEntry> getEntries() {
                return List.of(new MenuEntry(keyA, e -> false).setStartsGroup(true));
            }

            public MenuNode getParent() {
                return root;
            }
        };
        assertFalse(MenuEntry.dispatch(child, a));
        out.clear();
        MenuEntry.buildInto(child, new PopupMenuSink(new javax.swing.JPopupMenu()) {
            public void addEntry(MenuEntry entry) {
                out.add(entry.getName());
            }

            public void addSeparator() {
                out.add("-");
            }
        });
        assertEquals(List.of("-", "A"), out);
    }

    private void assertSelection(int x1, int y1, int x2, int y2) {
        Selection selection = Application.getSelection(app);
        assertNotNull(selection);
        assertEquals(List.of(x1, y1, x2, y2), List.of(selection.first().x, selection.first().y, selection.last().x,
                selection.last().y));
    }

    private void key(int code) {
        KeyEvent e = new KeyEvent(app, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, code, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : app.getKeyListeners()) {
            listener.keyPressed(e);
        }
    }

    private void mouse(int id, int column, int line, int clicks, int button, int modifiers) throws Exception {
        int width = app.getFontMetrics(app.getFont()).charWidth('W');
        int height = app.getFontMetrics(app.getFont()).getHeight();
        int down = id == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0;
        onEdt(() -> app.dispatchEvent(new MouseEvent(app, id, System.currentTimeMillis(), modifiers | down,
                column * width + 1, line * height + 1, clicks, false, button)));
    }

    private static void onEdt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }
}
