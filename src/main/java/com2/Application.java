package com2;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.Timer;

import unnamed.App;
import unnamed.Settings;

/**
 * The terminal text view: shows the text buffer as character cells, selects, copies and pastes
 * with the mouse, opens a shortcut menu, and hands mouse events to the terminal program as cells.
 * No terminal program is joined to it yet, so pasted text is written into the view itself. It is the
 * display of the terminal session ({@link TerminalHost}) started in it, if one is.
 */
public class Application extends JComponent implements TerminalDisplay {

    /**
     * Lines scrolled for each pixel that a drag goes past the top or the bottom of the text.
     */
    static double scrollFactor = 0.1;

    private static boolean earlyExit;
    private static boolean fullScan;
    private static boolean flagged;
    // TextPanelMouseHandler ends the selecting press and the line scan at once when this is false.
    private static boolean flagSet = true;
    private static boolean debugEnabled;
    // TickMarkPainter marks only the first search hit when this is false.
    private static boolean flag = true;

    long lastPressTime;
    boolean primaryButtonDown;
    long focusTime;
    boolean focusConsumed;
    Palette termSize = new Palette(80, 24);
    BufferPosition releasePoint;
    /**
     * Whether new text scrolls the view down to it; taken from the view when the focus comes back.
     */
    boolean tracking = true;
    /**
     * The part of the view that had the focus last.
     */
    Component activeComponent;
    /**
     * The runs of characters of the screen lines, as last painted.
     */
    final LineLayout layout = new LineLayout(this);
    final RefreshController controller = new RefreshController(null);

    private final TerminalTextBuffer buffer = new TerminalTextBuffer();
    private final Timer timer = new Timer(500, e -> blink());
    private final MenuNode menu;
    private Selection selection;
    private BufferPosition anchor;
    private HoverItem hoverItem;
    int scrollOffset;
    private int cursorX;
    private int cursorY;
    private boolean cursorShown = true;
    private boolean cursorVisible = true;
    private CursorShape cursorShape = CursorShape.BLOCK;
    private boolean scrollingEnabled = true;
    private boolean echo;
    private String windowTitle;
    private KeyEvent lastKeyEvent;
    private boolean commandSent;
    /**
     * The terminal session started in this view, or null.
     */
    TerminalHost workspace;
    private TextHandler textHandler;
    private final SegmentView view;

    /**
     * The view of a terminal; mouse events go to the terminal program when one is given.
     */
    public Application(SurfaceHandler terminal) {
        setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
        setBackground(Color.BLACK);
        setForeground(Color.LIGHT_GRAY);
        setOpaque(true);
        setFocusable(true);
        for (int i = 0; i < termSize.getRows(); i++) {
            buffer.screen.add(new TerminalLine());
        }
        buffer.repainter = this::repaint;
        int shortcut = InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK;
        List<MenuEntry> entries = Arrays.asList(
                new ContextMenuEntry(this, new ShortcutBinding("Copy", KeyStroke.getKeyStroke(KeyEvent.VK_C, shortcut)),
                        e -> copied()),
                new MenuEntry(new ShortcutBinding("Paste", KeyStroke.getKeyStroke(KeyEvent.VK_V, shortcut)), e -> pasted()));
        menu = new AbstractMenuNode() {
            public List<MenuEntry> getEntries() {
                return entries;
            }
        };
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (MenuEntry.dispatch(menu, e)) {
                    e.consume();
                }
            }
        });
        addMouseListener(new TextPanelMouseHandler(this));
        addMouseMotionListener(new ControlDragMouseAdapter(this));
        addComponentListener(new DialogResizeHandler(this));
        addFocusListener(new TimedFocusAdapter(this));
        if (terminal != null) {
            setTerminal(terminal);
        }
        view = new SegmentView(this);
    }

    /**
     * Hands the view's mouse to the terminal program as cells, while mouse reporting is on.
     */
    void setTerminal(SurfaceHandler terminal) {
        addMouseListener(new PressReleaseMouseAdapter(this, terminal));
        addMouseMotionListener(new CursorMouseMotionAdapter(this, terminal));
        addMouseWheelListener(e -> {
            if (getSettings(this).isMouseReporting() && shouldReportMouse(e)) {
                BufferPosition cell = toBufferPosition(this, e.getPoint());
                terminal.applyWide(cell.x, cell.y, new MouseWheelEventInfo(e));
            }
        });
    }

    public static boolean isEarlyExit() {
        return earlyExit;
    }

    public static void setEarlyExit(boolean value) {
        earlyExit = value;
    }

    public static boolean isFullScan() {
        return fullScan;
    }

    public static void setFullScan(boolean value) {
        fullScan = value;
    }

    public static boolean isFlagged() {
        return flagged;
    }

    public static void setFlagged(boolean value) {
        flagged = value;
    }

    public static boolean isFlagSet() {
        return flagSet;
    }

    public static void setFlagSet(boolean value) {
        flagSet = value;
    }

    public static boolean isFlag() {
        return flag;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean value) {
        debugEnabled = value;
    }

    static Selection getSelection(Application app) {
        return app.selection;
    }

    static void setSelection(Application app, Selection selection) {
        app.selection = selection;
    }

    static BufferPosition getAnchor(Application app) {
        return app.anchor;
    }

    static void setAnchor(Application app, BufferPosition anchor) {
        app.anchor = anchor;
    }

    /**
     * The cell under a point of the view, kept within the columns and the lines there are.
     */
    static BufferPosition toBufferPosition(Application app, Point point) {
        int x = Math.max(0, Math.min(app.termSize.getColumns(), point.x / app.charWidth()));
        int y = Math.floorDiv(point.y, app.charHeight()) + app.scrollOffset;
        return new BufferPosition(x, Math.max(-app.buffer.history.size(), Math.min(app.buffer.getLineCount() - 1, y)));
    }

    static TerminalTextBuffer getTextBuffer(Application app) {
        return app.buffer;
    }

    static Settings getSettings(Application app) {
        return App.getInstance().getSettings();
    }

    /**
     * Scrolls the view by lines, up into the history when negative, no further than there are lines.
     */
    static void scrollBy(Application app, int lines) {
        if (!app.scrollingEnabled) {
            return;
        }
        app.scrollOffset = Math.max(-app.buffer.history.size(), Math.min(0, app.scrollOffset + lines));
        app.view.refresh();
    }

    static Timer getTimer(Application app) {
        return app.timer;
    }

    static void setTracking(Application app, boolean tracking) {
        app.tracking = tracking;
    }

    static SegmentView getTracker(Application app) {
        return app.view;
    }

    /**
     * Makes a part of the view the one that gets the focus when the view does; focuses it now if asked.
     */
    static void setActiveComponent(Application app, Component component, boolean focus) {
        app.activeComponent = component;
        if (focus) {
            component.requestFocusInWindow();
        }
    }

    /**
     * The view with this text and its scroll bar.
     */
    public SegmentView getView() {
        return view;
    }

    public TextHandler getTextHandler() {
        return textHandler;
    }

    /**
     * Finds the handler's text in the view; its scroll bar marks where.
     */
    public void setTextHandler(TextHandler handler) {
        textHandler = handler;
        view.refresh();
    }

    /**
     * Fits the terminal's columns and lines to the view's size; lines that no longer fit go to the history.
     */
    static void refreshLayout(Application app) {
        int rows = Math.max(1, app.getHeight() / app.charHeight());
        app.termSize = new Palette(Math.max(1, app.getWidth() / app.charWidth()), rows);
        fitLines(app, rows);
        if (app.workspace != null) {
            app.workspace.emulator.resize(app.termSize, ResizeOrigin.USER);
        }
    }

    /**
     * Fits the screen lines to the rows: lines below the cursor go first, then lines at the top go to the history.
     */
    static void fitLines(Application app, int rows) {
        List<TerminalLine> screen = app.buffer.screen;
        app.buffer.width = app.termSize.getColumns();
        while (screen.size() > rows && app.cursorY < screen.size() - 1) {
            screen.remove(screen.size() - 1);
        }
        while (screen.size() > rows) {
            app.buffer.history.add(screen.remove(0));
            app.cursorY--;
        }
        while (screen.size() < rows) {
            screen.add(new TerminalLine());
        }
        app.repaint();
    }

    /**
     * With Control held, the link under the pointer is underlined; otherwise none is.
     */
    static void updateHover(Application app, Point point, boolean control) {
        if (app.hoverItem != null) {
            app.hoverItem.close();
        }
        app.hoverItem = control ? itemAt(app, point) : null;
        app.repaint();
    }

    static HoverItem getHoverItem(Application app) {
        return app.hoverItem;
    }

    static void setHoverItem(Application app, HoverItem item) {
        app.hoverItem = item;
    }

    /**
     * Whether a press opens a link: Control is held over one.
     */
    static boolean hasItemAt(Application app, MouseEvent e) {
        return e.isControlDown() && itemAt(app, e.getPoint()) != null;
    }

    /**
     * The link (a word starting with http:// or https://) at a point of the view, or null.
     */
    static HoverItem itemAt(Application app, Point point) {
        BufferPosition position = toBufferPosition(app, point);
        String text = app.buffer.getLine(position.y).getText();
        if (position.x >= text.length() || text.charAt(position.x) == ' ') {
            return null;
        }
        int start = text.lastIndexOf(' ', position.x) + 1;
        int end = text.indexOf(' ', position.x);
        String word = text.substring(start, end < 0 ? text.length() : end);
        return word.startsWith("http://") || word.startsWith("https://") ? new HoverItem(app, position.y, start, word) : null;
    }

    /**
     * Whether a mouse event is over the text columns.
     */
    boolean isInTextArea(MouseEvent e) {
        return e.getX() >= 0 && e.getX() < termSize.getColumns() * charWidth();
    }

    /**
     * Whether a mouse event goes to the terminal program: Shift keeps it for selecting.
     */
    boolean shouldReportMouse(MouseEvent e) {
        return !e.isShiftDown();
    }

    int getTextHeight() {
        return termSize.getRows() * charHeight();
    }

    List<TerminalLine> getHistory() {
        return buffer.history;
    }

    void clearSelection() {
        selection = null;
    }

    /**
     * Puts the selected text on the clipboard, or on the system selection when asked and there is one.
     */
    void copySelection(boolean toSystemSelection) {
        Clipboard clipboard = toSystemSelection ? getToolkit().getSystemSelection() : getToolkit().getSystemClipboard();
        if (selection != null && clipboard != null) {
            clipboard.setContents(new StringSelection(selectedText()), null);
        }
    }

    void paste() {
        pasteFrom(getToolkit().getSystemClipboard());
    }

    void pasteSelection() {
        pasteFrom(getToolkit().getSystemSelection());
    }

    void showPopupMenu(int x, int y) {
        JPopupMenu popup = new JPopupMenu();
        MenuEntry.fillMenu(popup, menu);
        popup.addSeparator();
        popup.add("About").addActionListener(new ActionForwarder(this));
        popup.show(this, x, y);
    }

    /**
     * A press shows the cursor at once and starts its blinking over.
     */
    void onPrimaryPress() {
        cursorShown = true;
        timer.restart();
    }

    /**
     * A finished selection goes to the system selection, for a middle click to paste.
     */
    void onSelectionFinished() {
        copySelection(true);
    }

    /**
     * Writes text at the cursor: a line feed starts a new line, a full line wraps into the next,
     * and lines pushed off the top go to the history.
     */
    void write(String text) {
        selection = null;
        for (char c : text.toCharArray()) {
            if (c == '\n') {
                newLine();
            } else if (c != '\r') {
                if (cursorX >= termSize.getColumns()) {
                    buffer.getLine(cursorY).wrapped = true;
                    newLine();
                }
                buffer.getLine(cursorY).text.append(c);
                cursorX++;
            }
        }
        if (tracking) {
            scrollOffset = 0;
        }
        controller.lastChangeTime = System.currentTimeMillis();
        new UpdateCheck(controller, this).run();
    }

    /**
     * While the view is shown, a thread shows new text at most every 100 ms.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        timer.start();
        controller.running = true;
        Thread updater = new Thread(new ThrottledUpdater(controller, this), "terminal refresh");
        updater.setDaemon(true);
        updater.start();
    }

    @Override
    public void removeNotify() {
        controller.running = false;
        super.removeNotify();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(termSize.getColumns() * charWidth(), termSize.getRows() * charHeight());
    }

    @Override
    protected void paintComponent(Graphics g) {
        int width = charWidth();
        int height = charHeight();
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setFont(getFont());
        layout.clear();
        layout.beginLayout();
        for (int row = 0; row < termSize.getRows() && row + scrollOffset < buffer.getLineCount(); row++) {
            int line = row + scrollOffset;
            TerminalLine shown = buffer.getLine(line);
            String text = (shown.edited != null ? shown.edited : shown).getText();
            for (int column = 0; column < text.length(); column++) {
                layout.addChar(text.charAt(column), column, row, false);
            }
            if (selection != null && line >= selection.first().y && line <= selection.last().y) {
                int from = line == selection.first().y ? selection.first().x : 0;
                int to = line == selection.last().y ? selection.last().x : termSize.getColumns();
                g.setColor(Color.GRAY);
                g.fillRect(from * width, row * height, (to - from) * width, height);
            }
            g.setColor(getForeground());
            g.drawString(text, 0, row * height + g.getFontMetrics().getAscent());
            if (hoverItem != null && hoverItem.line == line) {
                g.drawLine(hoverItem.start * width, row * height + height - 2,
                        (hoverItem.start + hoverItem.link.length()) * width, row * height + height - 2);
            }
        }
        if (cursorShown && cursorVisible) {
            g.setColor(getForeground());
            g.fillRect(cursorX * width, (cursorY - scrollOffset) * height + (cursorShape == CursorShape.UNDERLINE ? height - 2 : 0),
                    cursorShape == CursorShape.BAR ? 2 : width, cursorShape == CursorShape.UNDERLINE ? 2 : height);
        }
        layout.endLayout();
    }

    private int charWidth() {
        return getFontMetrics(getFont()).charWidth('W');
    }

    private int charHeight() {
        return getFontMetrics(getFont()).getHeight();
    }

    private void blink() {
        if (!isDisplayable()) {
            timer.stop();
            return;
        }
        cursorShown = !cursorShown;
        repaint();
    }

    private boolean copied() {
        copySelection(false);
        return true;
    }

    private boolean pasted() {
        paste();
        return true;
    }

    private void newLine() {
        cursorX = 0;
        if (++cursorY == buffer.getLineCount()) {
            buffer.history.add(buffer.screen.remove(0));
            buffer.screen.add(new TerminalLine());
            cursorY--;
        }
    }

    private void pasteFrom(Clipboard clipboard) {
        try {
            if (clipboard != null && clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor)) {
                write((String) clipboard.getData(DataFlavor.stringFlavor));
            }
        } catch (UnsupportedFlavorException | IOException e) {
            getToolkit().beep();
        }
    }

    private String selectedText() {
        BufferPosition first = selection.first();
        BufferPosition last = selection.last();
        StringBuilder out = new StringBuilder();
        for (int line = first.y; line <= last.y; line++) {
            String text = buffer.getLine(line).getText();
            int from = line == first.y ? Math.min(first.x, text.length()) : 0;
            int to = line == last.y ? Math.min(last.x, text.length()) : text.length();
            out.append(text, from, Math.max(from, to));
            if (line < last.y && !buffer.getLine(line).isWrapped()) {
                out.append('\n');
            }
        }
        return out.toString();
    }

    /**
     * The terminal session started in this view, or null.
     */
    public TerminalHost getActiveSession() {
        return workspace;
    }

    /**
     * Sends a command line to the terminal, with Enter when asked. No terminal program is joined, so
     * it is written into the session's terminal, or into the view when there is no session.
     */
    public void sendText(String text, boolean enter) {
        if (workspace != null) {
            workspace.getConsole().print(text);
            if (enter) {
                workspace.getConsole().newLine();
            }
        } else {
            write(enter ? text + "\n" : text);
        }
    }

    /**
     * Whether a key was pressed in the view since the last command was taken from it.
     */
    public boolean hasPendingKey() {
        return lastKeyEvent != null && !commandSent;
    }

    public KeyEvent getLastKeyEvent() {
        return lastKeyEvent;
    }

    public void setCommandSent(boolean sent) {
        commandSent = sent;
    }

    /**
     * Notes each key pressed in the view; typed characters are shown at once while echo is on.
     */
    void trackKeys() {
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                lastKeyEvent = e;
                commandSent = false;
            }

            public void keyTyped(KeyEvent e) {
                if (echo && !Character.isISOControl(e.getKeyChar())) {
                    workspace.getConsole().echo(String.valueOf(e.getKeyChar()));
                }
            }
        });
    }

    public int getColumnCount() {
        return termSize.getColumns();
    }

    public int getRowCount() {
        return termSize.getRows();
    }

    public void setCursor(int column, int row) {
        cursorX = column;
        cursorY = row - 1;
        repaint();
    }

    public void setCursorVisible(boolean visible) {
        cursorVisible = visible;
        repaint();
    }

    public void setCursorShape(CursorShape shape) {
        cursorShape = shape;
        repaint();
    }

    public void setEcho(boolean echo) {
        this.echo = echo;
    }

    public void setWindowTitle(String title) {
        windowTitle = title;
    }

    public String getWindowTitle() {
        return windowTitle;
    }

    public BufferPosition getSelectionStart() {
        return selection == null ? null : selection.first();
    }

    public BufferPosition getSelectionEnd() {
        return selection == null ? null : selection.last();
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    /**
     * The view paints from the text buffer, which has scrolled: it paints again.
     */
    public void scrollArea(int top, int height, int delta) {
        repaint();
    }

    public void flush() {
        repaint();
    }

    /**
     * While the terminal program takes the mouse, the pointer is an arrow, not a text cursor.
     */
    public void setMouseMode(MouseMode mode) {
        setCursor(Cursor.getPredefinedCursor(mode == MouseMode.MOUSE_REPORTING_NONE ? Cursor.TEXT_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    public void setWindowFocus(boolean focused) {
        if (focused) {
            requestFocusInWindow();
        }
    }

    /**
     * Takes the new size: lines that no longer fit go to the history, and the terminal is told where
     * the cursor went.
     */
    public void requestResize(Palette size, ResizeOrigin origin, int cursorColumn, int cursorRow, ResizeCallback callback) {
        termSize = size;
        cursorY = cursorRow - 1;
        fitLines(this, size.getRows());
        callback.resized(size.getColumns(), size.getRows(), cursorColumn, cursorY + 1);
    }

    /**
     * Whether the font draws a character of ambiguous width (such as \u00b1) wider than a cell.
     */
    public boolean isWideAmbiguous() {
        return getFontMetrics(getFont()).charWidth('\u00b1') > charWidth();
    }
}
