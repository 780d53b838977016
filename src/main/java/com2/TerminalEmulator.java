/*
 * Emulates the screen side of a character terminal on top of a TerminalTextBuffer and a
 * TerminalDisplay. Cursor moves, text writes, erases, scroll-region changes, charset switches,
 * mode flags, title stack, resize and mouse-report encoding all share one state: cursorCol
 * (0-based), cursorRow (1-based), scrollTop/scrollBottom and the modes set. Every buffer edit runs
 * under the buffer's lock, and the display gets the new cursor after each move. Each carriage
 * return also inspects the lines around the cursor; when Enter was pressed on a line holding the
 * prompt, the typed command is added to the app's history. Lifecycle calls follow construction,
 * start, stop or shutdown, then release.
 */
package com2;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.App;
import unnamed.Log;
import unnamed.MenuItemModel;
import unnamed.StringUtils2;
import unnamed.TaskMode;

public class TerminalEmulator implements ProgressListener, SurfaceHandler, CursorPositionSource {
    /**
     * Assigned in the static initializer, after the string table is built.
     */
    private static Logger logger;
    /**
     * Lower bound on width applied by clampSize; the static initializer sets it to 5, and minRows
     * to 2.
     */
    private static int minColumns;
    private static int minRows;

    private TerminalDisplay backend;
    private TerminalTextBuffer buffer;
    private StyleState model;

    /**
     * Current screen size in cells; it is updated by resizeInternal and by the resize callback in
     * doResize.
     */
    private int columns;
    private int rows;
    /**
     * Scroll margins as 1-based, inclusive rows; scrolling, clampCursor and origin-mode
     * positioning all use them.
     */
    private int scrollTop;
    private int scrollBottom;

    /**
     * Column is 0-based and row is 1-based, so the buffer line under the cursor is always
     * cursorRow - 1. Both are volatile so that other threads reading them through the getters or
     * cursorRowOf see the latest write.
     */
    private volatile int cursorCol = 0;
    private volatile int cursorRow = 1;

    /**
     * Set by lineFeed, moveUp and moveDown. The next non-empty writeChars consumes it and clears
     * the wrapped flag of the line above the cursor.
     */
    private boolean wrapPending;
    private CursorState savedCursor = null;

    /**
     * Holds exactly the modes that are on; setMode keeps it in step and runs each mode's apply
     * hook.
     */
    private EnumSet<TerminalMode> modes = EnumSet.noneOf(TerminalMode.class);
    private TerminalKeyEncoder inputEncoder;

    /**
     * Window titles saved by pushTitle and restored in reverse order by popTitle.
     */
    private Stack<String> titleStack = new Stack<String>();
    private TabStops tabStops;
    private CharsetSelector charsets;

    private MouseFormat mouseFormat = MouseFormat.MOUSE_FORMAT_XTERM;
    @Nullable
    private TerminalOutput mouseSender = null;
    private MouseMode mouseMode = MouseMode.MOUSE_REPORTING_NONE;
    /**
     * Last cell reported by the motion handlers, so repeated events in the same cell send nothing;
     * applySecondary clears it.
     */
    private BufferPosition lastMousePosition = null;

    /**
     * Cursor state captured when the alternate buffer is switched on, restored and dropped when it
     * is switched off.
     */
    private CursorState deferredState = null;

    TerminalHost host;

    /**
     * Command text that handleEnterKey extracted after the prompt; handleCommand parses it later.
     */
    String currentCommand;
    String windowTitle;
    String iconName;
    /**
     * Absolute line of the last captured command: the history line count plus its screen line
     * index.
     */
    int cursorOffset;
    /**
     * Collects output lines through appendLine; it is replaced with an empty buffer each time a
     * new command is captured.
     */
    StringBuffer outputBuffer = new StringBuffer();
    /**
     * Parameters that handleCommand queues while no uri is set; setUri replays them in order.
     */
    ArrayList<String> commandHistory = new ArrayList<String>();
    String uri;
    String resolvedText;
    /**
     * Cleared by clearInput; processInput sets it again when the current line matches its test.
     */
    boolean shellReady = true;
    boolean uriSet = false;
    boolean commandPending = false;
    long lastInputTime;
    Thread worker;
    int lastLine = -1;
    int lastCol = 0;
    long lastEventTime;
    boolean ignoreKey = true;
    String prompt;
    boolean updating = false;
    long lastKeyTime;
    String lastOutput = "";
    boolean atStart = true;
    String pendingTitle;
    /**
     * Monitor that handleKeyEvent holds while it inspects the screen and key state.
     */
    Object lock = new Object();
    boolean started = false;
    String lastInput = "";
    /**
     * Copy-on-write list, so notifyListeners iterates a snapshot while addListener may run on
     * another thread.
     */
    private List<LinesListener> listeners = new CopyOnWriteArrayList<LinesListener>();

    /**
     * Raw entries unpacked by the static initializer; decode fills the matching slot of
     * DECODED_STRINGS on first use and reuses it afterwards.
     */
    private static final String[] ENCODED_STRINGS;
    private static final String[] DECODED_STRINGS;


    public String getUri() {
        return uri;
    }

    public String getResolvedText() {
        return resolvedText;
    }

    public String getPrompt() {
        return prompt;
    }

    /**
     * The fields must be assigned before reset() runs, because reset touches charsets, model,
     * buffer and backend, and it homes the cursor with the current row count. Scroll margins start
     * as the full screen (1 to rows), and the tab stops are sized to the initial column count.
     */
    public TerminalEmulator(TerminalDisplay display, TerminalTextBuffer textBuffer, StyleState styleState) {
        this.inputEncoder = new TerminalKeyEncoder(Platform.current());
        this.backend = display;
        this.buffer = textBuffer;
        this.model = styleState;
        this.columns = display.getColumnCount();
        this.rows = display.getRowCount();
        this.scrollTop = 1;
        this.scrollBottom = this.rows;
        this.tabStops = new DefaultTabStops(this.columns);
        this.charsets = new CharsetSelector();
        this.reset();
    }

    public void setHost(TerminalHost host) {
        this.host = host;
    }

    /**
     * Clears and releases the buffer, interrupts the prompt watcher if one was started, then
     * schedules a ShutdownTask on the app scheduler through registerListener.
     */
    public void shutdown() {
        this.buffer.resetContent();
        this.buffer.release();
        if (this.worker != null) {
            this.worker.interrupt();
        }

        this.registerListener();
    }

    /**
     * Does something only while started. It interrupts the watcher, erases from the cursor on
     * through eraseInLine(0), and prints a message framed by two new lines to the host console.
     */
    public void stop() {
        if (this.started) {
            this.started = false;
            this.worker.interrupt();
            this.eraseInLine(0);
            this.host.getConsole().newLine();
            this.host.getConsole().print(decode(-1107, 6865));
            this.host.getConsole().newLine();
        }

    }

    /**
     * Runs only once until stop() clears the flag. The prompt-tracking state is reset before the
     * PromptWatcherThread is created, so the new thread starts from an empty prompt and no last
     * output.
     */
    public void start() {
        if (!this.started) {
            this.backend.setCursorVisible(true);
            this.backend.setEcho(true);
            this.started = true;
            this.lastOutput = "";
            this.lastKeyTime = 0L;
            this.prompt = "";
            this.worker = new PromptWatcherThread(this);
            this.worker.start();
        }

    }

    void onAttach() {
    }

    void debugOutput(String message) {
    }

    public boolean hasMode(TerminalMode mode) {
        return this.modes.contains(mode);
    }

    /**
     * Marks the shell as not ready and turns echo off while keeping the cursor visible;
     * processInput sets shellReady again later.
     */
    @Override
    public void clearInput() {
        debugOutput(decode(-1095, 20478));
        this.shellReady = false;
        this.backend.setCursorVisible(true);
        this.backend.setEcho(false);
    }

    /**
     * Records when input arrived, translates the text through the active charsets and writes it at
     * the cursor. It then reads the current buffer line (cursorRow - 1) and the one above it to
     * decide whether to set shellReady. Any exception is printed and swallowed, and lastInput is
     * updated in either case.
     */
    @Override
    public void processInput(String text) {
        this.lastInputTime = System.currentTimeMillis();

        try {
            this.writeChars(this.mapChars(text));
            TerminalLine previousLine = this.buffer.getLine(this.cursorRow - 2);
            String lineText = this.buffer.getLine(this.cursorRow - 1).getText();
            previousLine.getText();
            if (!this.shellReady && (lineText.contains("") & lineText.contains(decode(-1120, 20344))
                    || lineText.contains("") & lineText.contains(""))) {
                this.shellReady = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.lastInput = text;
    }

    /**
     * Sets uriSet first, so handleCommand stops queuing from now on. Starting from the uri, each
     * queued entry is folded through StringUtils2.resolvePath in order: with entries p and q the
     * result is resolvePath(resolvePath(uri, p), q), and it becomes resolvedText.
     */
    public void setUri(String uri) {
        this.uriSet = true;
        this.uri = uri;
        String resolved = uri;

        for (String entry : commandHistory) {
            resolved = StringUtils2.resolvePath(resolved, entry);
            Log.info(decode(-1091, 14589) + resolved);
        }

        this.resolvedText = resolved;
    }

    void checkPrefix(String text) {
        String prefix = "";
        if (!text.startsWith(prefix)) {
        }

    }

    /**
     * The set is updated before mode.apply runs, so the hook runs after membership reflects the
     * new value.
     */
    @Override
    public void setMode(TerminalMode mode, boolean enabled) {
        if (enabled) {
            this.modes.add(mode);
        } else {
            this.modes.remove(mode);
        }

        mode.apply(this, enabled);
    }

    /**
     * Handles a cursor that has run to or past the right edge, for example cursorCol 80 on an
     * 80-column screen after a full-width write. The column returns to 0 and the line is trimmed
     * to the width. Only with AutoWrap is the line marked wrapped and the row advanced; without
     * it, the next text overwrites the same row from column 0.
     */
    private void flushPending() {
        if (this.cursorCol >= this.columns) {
            this.cursorCol = 0;
            this.buffer.getLine(this.cursorRow - 1).limitLength(this.columns);
            if (this.isAutoWrap()) {
                this.buffer.getLine(this.cursorRow - 1).setWrapped(true);
                ++this.cursorRow;
            }
        }

    }

    /**
     * Sends the position to the display before clamping; when clampCursor scrolls, it sends the
     * corrected position again itself.
     */
    private void notifyCursor() {
        this.backend.setCursor(this.cursorCol, this.cursorRow);
        this.clampCursor();
    }

    /**
     * Runs entirely under the buffer lock. A pending wrap from a line feed is first cleared on the
     * line above, and a full-width overshoot from the last write is resolved before new text goes
     * in. The column then advances by the slice length, placeholders for wide characters included.
     * For example, writing "ab" at column 78 of 80 leaves cursorCol at 80, and the next write
     * wraps first.
     */
    private void writeChars(char[] chars) {
        this.buffer.lock();
        try {
            // An empty write keeps the pending flag, so the wrapped marker survives calls that add
            // no text.
            if (this.wrapPending && chars.length > 0) {
                this.wrapPending = false;
                if (this.cursorRow > 1) {
                    this.buffer.getLine(this.cursorRow - 2).setWrapped(false);
                }
            }

            this.flushPending();
            this.clampCursor();
            if (chars.length != 0) {
                TextSlice slice = this.mapWideChars(chars);
                this.buffer.writeString(this.cursorCol, this.cursorRow, slice);
                this.cursorCol += slice.length();
            }

            this.notifyCursor();
        } finally {
            this.buffer.unlock();
        }

    }

    @Override
    public void processChars(char[] chars) throws UnsupportedEncodingException {
        this.processInput(new String(chars));
    }

    /**
     * Maps each input char through the charset selector in order, so G0/G1 designations such as
     * DEC supplemental are applied before the buffer sees the text.
     */
    private char[] mapChars(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        int length = chars.length;

        for (int index = 0; index < length; ++index) {
            char ch = chars[index];
            builder.append(this.charsets.translate(ch));
        }

        return builder.toString().toCharArray();
    }

    /**
     * Splits the text so that no chunk crosses the right edge. On 80 columns with the cursor at
     * 75, a 12-char string is written as 5 chars, then wrapped, then 7 chars. If the cursor
     * already sits at column 80, the first chunk is empty, but the processInput call still runs
     * flushPending, so the next pass gets a full row.
     */
    @Override
    public void writeString(String text) {
        int length = text.length();
        int chunk;
        for (int offset = 0; offset < length; offset += chunk) {
            chunk = Math.min(this.getRemainingColumns(), length - offset);
            this.processInput(text.substring(offset, offset + chunk));
            this.flushPending();
            this.clampCursor();
        }

    }

    /**
     * A row below the bottom margin is pulled back onto it, and the region scrolls up by the
     * overshoot. With scrollBottom 24 and cursorRow 26, delta is -2, the row becomes 24 and the
     * region scrolls by -2. A row above the top margin is simply set to scrollTop without
     * scrolling.
     */
    public void clampCursor() {
        this.buffer.lock();
        try {
            if (this.cursorRow > this.scrollBottom) {
                int delta = this.scrollBottom - this.cursorRow;
                this.cursorRow = this.scrollBottom;
                this.scrollRegion(this.scrollTop, this.getRegionHeight(), delta);
                this.backend.setCursor(this.cursorCol, this.cursorRow);
            }

            if (this.cursorRow < this.scrollTop) {
                this.cursorRow = this.scrollTop;
            }
        } finally {
            this.buffer.unlock();
        }

    }

    /**
     * The carriage return runs first, so the command check in handleKeyEvent sees the line before
     * the cursor leaves it.
     */
    public void carriageReturnLineFeed() {
        this.carriageReturn();
        this.lineFeed();
    }

    /**
     * Sets wrapPending so that the next write clears the wrapped flag of the line just left. It
     * moves down and scrolls through clampCursor when that passes the bottom margin. With
     * AutoNewLine on it also returns to column 0, which triggers the command check.
     */
    @Override
    public void lineFeed() {
        this.wrapPending = true;
        ++this.cursorRow;
        this.clampCursor();
        if (this.isAutoNewLine()) {
            this.carriageReturn();
        }

        this.backend.setCursor(this.cursorCol, this.cursorRow);
    }

    @Override
    public void setG0(int slot) {
        this.charsets.setCurrent(slot);
    }

    @Override
    public void setG1(int slot) {
        this.charsets.setSecondary(slot);
    }

    @Override
    public void designateCharset(int slot, char designator) {
        CharsetSlot charsetSlot = this.charsets.getSlot(slot);
        this.charsets.assignCharset(charsetSlot, designator);
    }

    @Override
    public void setGL(int slot) {
        this.charsets.setPending(slot);
    }

    /**
     * Modes 1 and 2 load ASCII into slot 0 and DEC supplemental into slot 1 and select them as G0
     * and G1. Mode 3 designates 'B' into slot 0 and selects it as G0. Any other value throws
     * IllegalArgumentException.
     */
    @Override
    public void selectCharsetMode(int mode) {
        if (mode == 1 || mode == 2) {
            this.charsets.setCharset(0, CharsetTable.ASCII);
            this.charsets.setCharset(1, CharsetTable.DEC_SUPPLEMENTAL);
            this.setG0(0);
            this.setG1(1);
            return;
        } else if (mode == 3) {
            this.designateCharset(0, 'B');
            this.setG0(0);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Passes the text straight through to the display as its window title.
     */
    @Override
    public void sendRaw(String text) {
        this.backend.setWindowTitle(text);
    }

    @Override
    public void pushTitle() {
        String title = this.backend.getWindowTitle();
        this.titleStack.push(title);
    }

    /**
     * An empty stack is ignored, so an extra pop leaves the current title as it is.
     */
    @Override
    public void popTitle() {
        if (!titleStack.empty()) {
            String title = titleStack.pop();
            this.backend.setWindowTitle(title);
        }
    }

    @Override
    @Nullable
    public BufferPosition getSelectionStart() {
        return this.backend.getSelectionStart();
    }

    @Override
    @Nullable
    public BufferPosition getSelectionEnd() {
        return this.backend.getSelectionEnd();
    }

    @Override
    public void addListener(@NotNull LinesListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Delivers the same list object to every listener registered at the moment iteration starts.
     */
    @Override
    public void notifyListeners(@NotNull List<String> lines) {

        for (LinesListener listener : listeners) {
            listener.onLines(lines);
        }

    }

    /**
     * Stepping left from column 0 wraps to the last column of the row above: column 0 of row 5
     * becomes column columns-1 of row 4. The row is not clamped to the margins here. The surrogate
     * check then keeps the cursor off the second half of a pair.
     */
    @Override
    public void cursorBack() {
        --this.cursorCol;
        if (this.cursorCol < 0) {
            --this.cursorRow;
            this.cursorCol = this.columns - 1;
        }

        this.adjustForSurrogate(-1);
        this.backend.setCursor(this.cursorCol, this.cursorRow);
    }

    /**
     * Besides moving to column 0, each carriage return runs handleKeyEvent. CRLF and AutoNewLine
     * line feeds therefore trigger the command capture as well.
     */
    @Override
    public void carriageReturn() {
        this.cursorCol = 0;
        this.backend.setCursor(this.cursorCol, this.cursorRow);
        this.handleKeyEvent();
    }

    /**
     * Holds lock for the whole check. When the buffer line at index cursorRow + 1 has any
     * non-blank text, it returns at once; that early return skips both handleEnterKey and the
     * reset of updating. A pending key sets ignoreKey. Enter, Ctrl+C, no last key event or a null
     * prompt clear it, and lastKeyTime is stamped only when it ends up clear. handleEnterKey runs
     * whatever ignoreKey holds.
     */
    public void handleKeyEvent() {
        synchronized (this.lock) {
            this.updating = true;
            String nextLine = this.buffer.getLine(this.cursorRow + 1).getText();
            if (!nextLine.trim().equals("")) {
                return;
            }

            if (this.host.getInputHandler().hasPendingKey()) {
                this.ignoreKey = true;
            }

            KeyEvent event = this.host.getInputHandler().getLastKeyEvent();
            if (event == null) {
                this.ignoreKey = false;
            } else {
                int keyCode = event.getKeyCode();
                long elapsed = System.currentTimeMillis() - this.lastKeyTime;
                if (keyCode == KeyEvent.VK_ENTER || event.getKeyCode() == KeyEvent.VK_C && (event.getModifiers() & InputEvent.CTRL_MASK) != 0) {
                    this.ignoreKey = false;
                }
            }

            if (this.prompt == null) {
                this.ignoreKey = false;
            }

            if (!this.ignoreKey) {
                this.lastKeyTime = System.currentTimeMillis();
            }

            this.handleEnterKey();
            this.updating = false;
        }
    }

    /**
     * The cursor's line is joined with the line above when that line is marked wrapped; only one
     * level is joined. A command is captured only for the Enter key, a non-empty prompt, and a
     * line that contains the prompt.
     */
    void handleEnterKey() {
        int lineIndex = this.cursorRow - 1;
        TerminalLine line = this.buffer.getLine(lineIndex);
        String text = line.getText();
        TerminalLine previousLine = this.buffer.getLine(this.cursorRow - 2);
        int previousIndex = this.cursorRow - 2;
        if (previousLine.isWrapped()) {
            String previousText = previousLine.getText();
            text = previousText + text;
            this.buffer.getLine(previousIndex);
            previousIndex--;
        }

        line.getText();
        String lineText = text;
        KeyEvent event = this.host.getInputHandler().getLastKeyEvent();
        if (event != null) {
            int keyCode = event.getKeyCode();
            boolean commandEntered = false;

            if (this.prompt != null && !this.prompt.equals("") && keyCode == KeyEvent.VK_ENTER) {
                int promptLength = this.prompt.length();
                int promptIndex = lineText.indexOf(this.prompt);
                if (promptIndex > -1) {
                    // The command starts at the prompt's length, whatever offset indexOf found.
                    // With prompt "$ " and line "$ ls -l" this gives "ls -l" before control
                    // characters are stripped and the result is trimmed.
                    this.currentCommand = lineText.substring(promptLength);
                    this.currentCommand = StringUtils2.stripControl(this.currentCommand).trim();
                    this.currentCommand.replace("\n", "");
                    this.cursorOffset = this.buffer.getHistoryLineCount() + lineIndex;
                    // Blank commands are not recorded. A non-blank one becomes a type-0 history
                    // item, the app is refreshed, and the input handler is told the command was
                    // sent.
                    if (!this.currentCommand.trim().equals("")) {
                        commandEntered = true;
                        this.commandPending = false;
                        MenuItemModel entry = new MenuItemModel("", this.currentCommand);
                        entry.setType(0);
                        App.getInstance().getHistory().getItems().add(entry);
                        App.getInstance().refresh();
                        this.host.getInputHandler().setCommandSent(true);
                    }
                }
            }

            // Starting a fresh output buffer here means appendLine collects only the output that
            // follows this command.
            if (commandEntered) {
                this.atStart = false;
                this.outputBuffer = new StringBuffer();
            }

        }
    }

    /**
     * The name argument is not used; each line is stored with a trailing newline.
     */
    public void appendLine(String name, String line) {
        this.outputBuffer.append(line + "\n");
    }

    /**
     * Parses currentCommand; the text parameter is only logged. The name is everything before the
     * first space, and the argument starts at the first non-space after it. For "x   y",
     * spaceIndex is 1, the scan finds 'y' at 4, the name is "x" and the argument is "y". Without
     * any space the name stays null and nothing further happens.
     */
    public void handleCommand(String text) {
        Log.info(decode(-1089, -7781) + text);
        String argument = "";
        this.currentCommand = this.currentCommand.trim();
        int spaceIndex = this.currentCommand.indexOf(" ");
        String commandName = null;
        if (spaceIndex > -1) {
            int argumentStart = -1;

            for (int index = spaceIndex; index < this.currentCommand.length(); ++index) {
                if (this.currentCommand.charAt(index) != ' ') {
                    argumentStart = index;
                    break;
                }
            }

            commandName = this.currentCommand.substring(0, spaceIndex);
            if (argumentStart > -1) {
                argument = this.currentCommand.substring(argumentStart);
            }
        }

        // For the one command name this method handles, the trailing character may be cut from the
        // argument. While no uri is known, the parameter is queued for setUri and the method
        // returns. Otherwise the expanded parameter is resolved against resolvedText, that result
        // is kept as the new base, and it is opened through the host's navigator.
        if (commandName != null && commandName.equals(decode(-1110, 15932))) {
            String parameter = argument;
            if (!argument.equals("") && argument.endsWith("")) {
                parameter = argument.substring(0, argument.length() - 1);
            }

            Log.info(decode(-1113, 989) + parameter + decode(-1117, 20136) + this.uriSet);
            if (!this.uriSet) {
                this.commandHistory.add(parameter);
                return;
            }

            String expanded = parameter.replaceAll("", this.uri);
            String resolved = StringUtils2.resolvePath(this.resolvedText, expanded);
            this.resolvedText = resolved;
            Log.info(decode(-1111, -19563) + expanded + "" + resolved);
            this.host.getNavigator().getOpener().open(resolved, true, false);
        }

    }

    public void onFocus(boolean focused) {
    }

    /**
     * Returns the last filled line, capped at the buffer's line count. With 30 filled lines and a
     * count of 24 it returns the line at index 23.
     */
    public TerminalLine getCurrentRow() {
        int lineCount = this.buffer.getFilledLineCount();
        int maxLines = this.buffer.getLineCount();
        if (lineCount > maxLines) {
            lineCount = maxLines;
        }

        TerminalLine line = this.buffer.getLine(lineCount - 1);
        return line;
    }

    /**
     * Tab handling. Nothing happens when the cursor is at or past the width. The next stop is
     * taken from the original column, and the cursor first moves to the end of the line's existing
     * text. Example: column 3, text length 5, next stop 8: the cursor moves to 5, three spaces are
     * written through writeChars, and it ends at 8. When the text already reaches or passes the
     * stop, the cursor just jumps to the stop.
     */
    @Override
    public void padToCursor() {

        if (this.cursorCol >= this.columns) {
            return;
        }

        int lineLength = this.buffer.getLine(this.cursorRow - 1).getText().length();
        int nextTab = this.tabStops.nextTab(this.cursorCol);
        this.cursorCol = Math.max(this.cursorCol, lineLength);
        if (this.cursorCol < nextTab) {
            char[] padding = new char[nextTab - this.cursorCol];
            Arrays.fill(padding, ' ');
            this.writeChars(padding);
        } else {
            this.cursorCol = nextTab;
        }

        this.adjustForSurrogate(1);
        this.backend.setCursor(this.cursorCol, this.cursorRow);
    }

    @Override
    public void eraseInLine(int mode) {
        this.buffer.lock();

        int firstLine;
        int lastLine;
        try {
            switch (mode) {
                case 0:
                    if (this.cursorCol < this.columns) {
                        this.buffer.eraseCharacters(this.cursorCol, -1, this.cursorRow - 1);
                    }

                    firstLine = this.cursorRow;
                    lastLine = this.rows - 1;
                    break;
                case 1:
                    this.buffer.eraseCharacters(0, this.cursorCol + 1, this.cursorRow - 1);
                    firstLine = 0;
                    lastLine = this.cursorRow - 1;
                    break;
                case 2:
                    firstLine = 0;
                    lastLine = this.rows - 1;
                    this.buffer.clearAll();
                    break;
                default:
                    logger.warn(decode(-1114, -10332) + mode);
                    firstLine = 1;
                    lastLine = 1;
            }

            if (firstLine != lastLine) {
                this.setScrollRegion(firstLine, lastLine);
            }
        } finally {
            this.buffer.unlock();
        }

    }

    /**
     * Despite the name it does not change scrollTop or scrollBottom: under the buffer lock it
     * clears buffer lines firstLine through lastLine.
     */
    public void setScrollRegion(int firstLine, int lastLine) {
        this.buffer.lock();
        try {
            this.buffer.clearLines(firstLine, lastLine);
        } finally {
            this.buffer.unlock();
        }

    }

    /**
     * Clears every screen line, indices 0 to rows-1, through setScrollRegion; the margins are left
     * as they are.
     */
    @Override
    public void setFullScrollRegion() {
        this.setScrollRegion(0, this.rows - 1);
    }

    @Override
    public void setCursorVisible(boolean visible) {
        this.backend.setCursorVisible(visible);
    }

    /**
     * Switches the buffer to or from the alternate screen and re-enables scrolling on the display.
     * Entering saves the cursor state. Leaving restores it once, pushes the cursor to the display
     * and drops it, so a second leave without a new enter changes only the buffer.
     */
    @Override
    public void setDecMode(boolean enabled) {
        debugOutput(decode(-1092, -21745) + enabled);
        this.buffer.useAlternateBuffer(enabled);
        this.backend.setScrollingEnabled(true);
        if (enabled) {
            this.deferredState = this.createSavedState();

        } else if (this.deferredState != null) {
            this.restoreState(this.deferredState);
            this.backend.setCursor(this.cursorCol, this.cursorRow);
            this.deferredState = null;
        }

    }

    @Override
    public byte[] readBytes(int key, int modifiers) {
        return this.inputEncoder.getCode(key, modifiers);
    }

    @Override
    public void setApplicationKeypad(boolean enabled) {
        if (enabled) {
            this.inputEncoder.keypadApplicationMode();
        } else {
            this.inputEncoder.keypadNumericMode();
        }

    }

    @Override
    public void setApplicationCursor(boolean enabled) {
        if (enabled) {
            this.inputEncoder.cursorApplicationMode();
        } else {
            this.inputEncoder.cursorNormalMode();
        }

    }

    @Override
    public void setCursorKeys(boolean enabled) {
        this.inputEncoder.setCursorKeysMode(enabled);
    }

    /**
     * Acts on the cursor's line only. Mode 0 erases from the cursor to the end and clears the
     * line's wrapped flag, so it no longer joins the next line. Mode 1 erases from the start
     * through the cursor, capped at the width: at column 79 of 80 the end is 80. Mode 2 erases the
     * whole line. Other modes are only logged.
     */
    @Override
    public void eraseLineSegment(int mode) {
        this.buffer.lock();

        try {
            switch (mode) {
                case 0:
                    if (this.cursorCol < this.columns) {
                        this.buffer.eraseCharacters(this.cursorCol, -1, this.cursorRow - 1);
                    }

                    this.buffer.getLine(this.cursorRow - 1).setWrapped(false);
                    return;
                case 1:
                    int end = Math.min(this.cursorCol + 1, this.columns);
                    this.buffer.eraseCharacters(0, end, this.cursorRow - 1);
                    return;
                case 2:
                    this.buffer.eraseCharacters(0, -1, this.cursorRow - 1);
                    return;
                default:
                    logger.warn(decode(-1090, 10498) + mode);
            }
        } finally {
            this.buffer.unlock();
        }

    }

    /**
     * Inserts blanks at the cursor through the buffer; no cap is applied here.
     */
    @Override
    public void insertChars(int count) {
        this.buffer.lock();

        try {
            this.buffer.insertBlankCharacters(this.cursorCol, this.cursorRow - 1, count);
        } finally {
            this.buffer.unlock();
        }

    }

    /**
     * Calls the buffer's deleteCharacters with the count capped to the columns left. At column 75
     * of 80, a count of 10 becomes 5.
     */
    @Override
    public void eraseChars(int count) {
        this.buffer.lock();

        try {
            int limited = Math.min(count, this.columns - this.cursorCol);
            this.buffer.deleteCharacters(this.cursorCol, this.cursorRow - 1, limited);
        } finally {
            this.buffer.unlock();
        }

    }

    /**
     * Calls the buffer's eraseCharacters over columns cursorCol to cursorCol + count of the
     * cursor's line, without capping to the width.
     */
    @Override
    public void deleteChars(int count) {
        this.buffer.lock();

        try {
            this.buffer.eraseCharacters(this.cursorCol, this.cursorCol + count, this.cursorRow - 1);
        } finally {
            this.buffer.unlock();
        }

    }

    @Override
    public void setTabAtCursor() {
        this.tabStops.setTabStop(this.cursorCol);
    }

    @Override
    public void clearAllTabs() {
        this.tabStops.clearAllTabStops();
    }

    @Override
    public void clearTabAtCursor() {
        this.tabStops.clearTabStop(this.cursorCol);
    }

    /**
     * Works between the cursor's line and scrollBottom, so lines pushed past the bottom margin
     * leave the region.
     */
    @Override
    public void insertLines(int count) {
        this.buffer.lock();

        try {
            this.buffer.insertLines(this.cursorRow - 1, count, this.scrollBottom);
        } finally {
            this.buffer.unlock();
        }

    }

    @Override
    public void deleteLines(int count) {
        this.buffer.lock();

        try {
            this.buffer.deleteLines(this.cursorRow - 1, count, this.scrollBottom);
        } finally {
            this.buffer.unlock();
        }

    }

    @Override
    public void setEcho(boolean enabled) {
        this.backend.setEcho(enabled);
    }

    /**
     * The lower limit is scrollTop in origin mode and 1 otherwise. With scrollTop 5, row 7 and a
     * count of 4, the row falls to 3 and is raised to 5. It also sets wrapPending, like a line
     * feed.
     */
    @Override
    public void moveUp(int count) {
        this.buffer.lock();

        try {
            this.wrapPending = true;
            this.cursorRow -= count;
            this.cursorRow = Math.max(this.cursorRow, this.getMinRow());
            this.adjustForSurrogate(-1);
            this.backend.setCursor(this.cursorCol, this.cursorRow);
        } finally {
            this.buffer.unlock();
        }

    }

    /**
     * Mirrors moveUp. The upper limit is scrollBottom in origin mode and rows otherwise, and the
     * screen never scrolls.
     */
    @Override
    public void moveDown(int count) {
        this.buffer.lock();

        try {
            this.wrapPending = true;
            this.cursorRow += count;
            this.cursorRow = Math.min(this.cursorRow, this.getMaxRow());
            this.adjustForSurrogate(-1);
            this.backend.setCursor(this.cursorCol, this.cursorRow);
        } finally {
            this.buffer.unlock();
        }

    }

    /**
     * Only a cursor exactly on the bottom margin scrolls the region up by one and stays put.
     * Anywhere else the row grows by one, even past the margin.
     */
    @Override
    public void cursorDown() {
        this.buffer.lock();

        try {
            if (this.cursorRow == this.scrollBottom) {
                this.scrollRegion(this.scrollTop, this.getRegionHeight(), -1);
            } else {
                ++this.cursorRow;
                this.adjustForSurrogate(-1);
                this.backend.setCursor(this.cursorCol, this.cursorRow);
            }
        } finally {
            this.buffer.unlock();
        }

    }

    /**
     * Keeps display and buffer in step. The buffer takes an inclusive bottom row, so top 1 with
     * height 24 gives bottom 24. A negative delta moves content up and a positive one moves it
     * down.
     */
    private void scrollRegion(int top, int height, int delta) {
        this.backend.scrollArea(top, height, delta);
        this.buffer.scrollArea(top, delta, top + height - 1);
    }

    /**
     * Goes to column 0, then either scrolls the region up when on the bottom margin or moves down
     * a row.
     */
    @Override
    public void reverseIndex() {
        this.buffer.lock();

        try {
            this.cursorCol = 0;
            if (this.cursorRow == this.scrollBottom) {
                this.scrollRegion(this.scrollTop, this.getRegionHeight(), -1);
            } else {
                ++this.cursorRow;
            }

            this.backend.setCursor(this.cursorCol, this.cursorRow);
        } finally {
            this.buffer.unlock();
        }

    }

    /**
     * Counts both margins: scrollTop 1 and scrollBottom 24 give 24.
     */
    private int getRegionHeight() {
        return this.scrollBottom - this.scrollTop + 1;
    }

    /**
     * On the top margin the region content moves down by one, leaving the cursor in place;
     * elsewhere the cursor moves up a row.
     */
    @Override
    public void reverseLineFeed() {
        this.buffer.lock();

        try {
            if (this.cursorRow == this.scrollTop) {
                this.scrollRegion(this.scrollTop, this.getRegionHeight(), 1);
            } else {
                --this.cursorRow;
                this.backend.setCursor(this.cursorCol, this.cursorRow);
            }
        } finally {
            this.buffer.unlock();
        }

    }

    private int getMinRow() {
        return this.isOriginMode() ? this.scrollTop : 1;
    }

    private int getMaxRow() {
        return this.isOriginMode() ? this.scrollBottom : this.rows;
    }

    /**
     * The column is capped at columns-1. The surrogate check moves forward, off the second half of
     * a pair.
     */
    @Override
    public void moveRight(int count) {
        this.cursorCol += count;
        this.cursorCol = Math.min(this.cursorCol, this.columns - 1);
        this.adjustForSurrogate(1);
        this.backend.setCursor(this.cursorCol, this.cursorRow);
    }

    /**
     * The column is floored at 0 and then stepped back off any low surrogate.
     */
    @Override
    public void moveLeft(int count) {
        this.cursorCol -= count;
        this.cursorCol = Math.max(this.cursorCol, 0);
        this.adjustForSurrogate(-1);
        this.backend.setCursor(this.cursorCol, this.cursorRow);
    }

    @Override
    public void setCursorStyle(CursorShape shape) {
        this.backend.setCursorShape(shape);
    }

    /**
     * Takes a 1-based column and passes the current row through setCursorPosition. In origin mode
     * that row is offset again: with scrollTop 5 and cursorRow 6, the row becomes 6 + 5 - 1 = 10.
     */
    @Override
    public void setColumn(int column) {
        this.setCursorPosition(column, this.cursorRow);
    }

    /**
     * Sets the row as given, with no origin mapping or clamping.
     */
    @Override
    public void setRow(int row) {
        this.cursorRow = row;
        this.adjustForSurrogate(-1);
        this.backend.setCursor(this.cursorCol, this.cursorRow);
    }

    /**
     * Both inputs are 1-based. In origin mode the row is counted from scrollTop: with margins 5 to
     * 20, (3, 4) places the cursor at row 8, column index 2. The row is capped at the current
     * maximum and floored at 0, and the column is clamped to 0..columns-1, so (0, 0) outside
     * origin mode gives column 0, row 0.
     */
    @Override
    public void setCursorPosition(int column, int row) {
        if (this.isOriginMode()) {
            this.cursorRow = row + this.getMinRow() - 1;
        } else {
            this.cursorRow = row;
        }

        if (this.cursorRow > this.getMaxRow()) {
            this.cursorRow = this.getMaxRow();
        }

        this.cursorCol = Math.max(0, column - 1);
        this.cursorCol = Math.min(this.cursorCol, this.columns - 1);
        this.cursorRow = Math.max(0, this.cursorRow);
        this.adjustForSurrogate(-1);
        this.backend.setCursor(this.cursorCol, this.cursorRow);
    }

    /**
     * Inverted margins are logged but still applied. Both ends are clamped to the screen: top 0
     * and bottom 30 on 24 rows become 1 and 24. The cursor then goes home, which in origin mode is
     * the new top margin.
     */
    @Override
    public void setScrollMargins(int top, int bottom) {
        if (top > bottom) {
            logger.error(decode(-1119, 24164) + top + "" + bottom);
        }

        this.scrollTop = Math.max(1, top);
        this.scrollBottom = Math.min(this.rows, bottom);
        this.setCursorPosition(1, 1);
    }

    /**
     * The count is negated before scrollLines, so content moves down.
     */
    @Override
    public void scrollBack(int count) {
        this.scrollLines(-count);
    }

    @Override
    public void scrollLines(int count) {
        this.buffer.lock();

        try {
            this.scrollRegion(this.scrollTop, this.getRegionHeight(), count);
        } finally {
            this.buffer.unlock();
        }

    }

    /**
     * Restores the full-screen margins, which also homes the cursor through setScrollMargins.
     */
    @Override
    public void resetMargins() {
        this.setScrollMargins(1, this.rows);
    }

    @Override
    public void setAttributes(Settings style) {
        this.model.setCurrent(style);
    }

    @Override
    public void flush() {
        this.backend.flush();
    }

    /**
     * Columns left to the right edge: 80 - 75 = 5. writeString uses it to size its chunks.
     */
    @Override
    public int getRemainingColumns() {
        return this.columns - this.cursorCol;
    }

    @Override
    public void saveCursor() {
        this.savedCursor = this.createSavedState();
    }

    /**
     * Captures position, current style, the AutoWrap and origin-mode flags, and the charset
     * selector; restoreState reads the designations and slots back from it.
     */
    private CursorState createSavedState() {
        return new CursorState(this.cursorCol, this.cursorRow, this.model.getCurrent(), this.isAutoWrap(), this.isOriginMode(), this.charsets);
    }

    /**
     * With nothing saved, origin mode is turned off before homing, so the cursor lands on absolute
     * row 1, column 0; style and charsets are then reset.
     */
    @Override
    public void restoreCursor() {
        if (this.savedCursor != null) {
            this.restoreState(this.savedCursor);
        } else {
            this.setMode(TerminalMode.OriginMode, false);
            this.setCursorPosition(1, 1);
            this.model.reset();
            this.charsets.reset();
        }

        this.backend.setCursor(this.cursorCol, this.cursorRow);
    }

    /**
     * The position is restored without clamping. The modes go through setMode so their apply hooks
     * run, and designations are loaded before the current and secondary slots are selected. A
     * negative pending slot means there is none to restore.
     */
    public void restoreState(@NotNull CursorState state) {
        this.cursorCol = state.getCursorX();
        this.cursorRow = state.getCursorY();
        this.adjustForSurrogate(-1);
        this.model.setCurrent(state.getStyle());
        this.setMode(TerminalMode.AutoWrap, state.isAutoWrap());
        this.setMode(TerminalMode.OriginMode, state.isOriginMode());

        for (int index = 0; index < state.getDesignations().length; ++index) {
            this.charsets.setCharset(index, state.getDesignations()[index]);
        }

        this.charsets.setCurrent(state.getCurrentSlot());
        this.charsets.setSecondary(state.getSecondarySlot());
        if (state.getPendingSlot() >= 0) {
            this.charsets.setPending(state.getPendingSlot());
        }

    }

    /**
     * Mode reset clears origin mode before the final homing, so the cursor ends at absolute row 1,
     * column 0. Scroll margins and tab stops are not touched here.
     */
    @Override
    public void reset() {
        this.charsets.reset();
        this.model.reset();
        this.buffer.resetContent();
        this.backend.setScrollingEnabled(true);
        this.resetModes();
        this.resetMouse();
        this.setCursorPosition(1, 1);
    }

    private void resetMouse() {
        this.setMouseMode(MouseMode.MOUSE_REPORTING_NONE);
        this.setMouseFormat(MouseFormat.MOUSE_FORMAT_XTERM);
    }

    /**
     * Clearing first and then calling setMode runs each mode's apply hook. AutoNewLine is passed
     * as off, so only its hook runs.
     */
    private void resetModes() {
        this.modes.clear();
        this.setMode(TerminalMode.AutoWrap, true);
        this.setMode(TerminalMode.AutoNewLine, false);
        this.setMode(TerminalMode.CursorVisible, true);
        this.setMode(TerminalMode.CursorBlinking, true);
    }

    public boolean isModeSet(@NotNull TerminalMode mode) {
        return this.modes.contains(mode);
    }

    public boolean isAutoNewLine() {
        return this.modes.contains(TerminalMode.AutoNewLine);
    }

    public boolean isOriginMode() {
        return this.modes.contains(TerminalMode.OriginMode);
    }

    public boolean isAutoWrap() {
        return this.modes.contains(TerminalMode.AutoWrap);
    }

    /**
     * Coordinates arrive 1-based from the handlers below. The xterm-ext and default formats add 32
     * to button, x and y and emit them as characters. URXVT emits numbers with 32 added to the
     * button only. SGR uses bit 0x80 as a release marker: it picks the release template and strips
     * the bit, so 0x80 becomes button 0. The default format also switches the charset that turns
     * the report into bytes.
     */
    private byte[] encodeMouseEvent(int button, int x, int y) {
        StringBuilder builder = new StringBuilder();
        String charset = decode(-1096, 23621);
        switch (this.mouseFormat) {
            case MOUSE_FORMAT_XTERM_EXT:
                builder.append(String.format(decode(-1109, 19771), (char) (32 + button), (char) (32 + x), (char) (32 + y)));
                break;
            case MOUSE_FORMAT_URXVT:
                builder.append(String.format(decode(-1105, -25289), 32 + button, x, y));
                break;
            case MOUSE_FORMAT_SGR:
                if ((button & 0x80) != 0) {
                    builder.append(String.format(decode(-1093, 7992), button ^ 0x80, x, y));
                } else {
                    builder.append(String.format(decode(-1116, -26151), button, x, y));
                }
                break;
            default:
                charset = decode(-1106, 11676);
                builder.append(String.format(decode(-1104, -6367), (char) (32 + button), (char) (32 + x), (char) (32 + y)));
        }

        logger.debug(this.mouseFormat + decode(-1118, -3126) + charset + decode(-1115, -30059) + button + decode(-1108, 23355) + x + "" + y + decode(-1112, -27470) + builder);
        return builder.toString().getBytes(Charset.forName(charset));
    }

    /**
     * Reports nothing while the mode is NONE or no sender is set. ALL_MOTION accepts every event;
     * any other mode must appear among the accepted modes. Every handler in this class passes an
     * empty array, so reports go out only in ALL_MOTION.
     */
    private boolean isMouseTracking(MouseMode... acceptedModes) {
        if (this.mouseMode != MouseMode.MOUSE_REPORTING_NONE && this.mouseSender != null) {
            if (this.mouseMode == MouseMode.MOUSE_REPORTING_ALL_MOTION) {
                return true;
            } else {
                MouseMode[] candidates = acceptedModes;
                int length = acceptedModes.length;

                for (int index = 0; index < length; ++index) {
                    MouseMode candidate = candidates[index];
                    if (this.mouseMode == candidate) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A code of -1 means there is no button to report. Codes 4 and 5 become 64 and 65 ((4-4)|64,
     * (5-4)|64). Modifier bits are ORed in, and cell coordinates go out 1-based.
     */
    @Override
    public void applyPrimary(int x, int y, @NotNull MouseEventInfo event) {
        if (this.isMouseTracking(new MouseMode[0])) {
            int code = event.getButtonCode();
            if (code != -1) {
                if (code == 4 || code == 5) {
                    code = code - 4 | 64;
                }

                code |= event.getModifierKeys();
                if (this.mouseSender != null) {
                    this.mouseSender.sendBytes(this.encodeMouseEvent(code, x + 1, y + 1), true);
                }
            }

        }
    }

    /**
     * SGR gets bit 128 set, which encodeMouseEvent turns into its release form; other formats
     * report the generic release code 3. The last position is cleared whatever the tracking state,
     * so the next motion event reports even in the same cell.
     */
    @Override
    public void applySecondary(int x, int y, @NotNull MouseEventInfo event) {
        if (this.isMouseTracking(new MouseMode[0])) {
            int code = event.getButtonCode();
            if (code != -1) {
                if (this.mouseFormat == MouseFormat.MOUSE_FORMAT_SGR) {
                    code |= 128;
                } else {
                    code = 3;
                }

                code |= event.getModifierKeys();
                if (this.mouseSender != null) {
                    this.mouseSender.sendBytes(this.encodeMouseEvent(code, x + 1, y + 1), true);
                }
            }
        }

        this.lastMousePosition = null;
    }

    /**
     * Sends code 3 at the new cell only when the pointer has moved to a different cell since the
     * last report.
     */
    @Override
    public void applyTertiary(int x, int y, @NotNull MouseEventInfo event) {
        if (this.lastMousePosition == null || !this.lastMousePosition.equals(new BufferPosition(x, y))) {
            if (this.isMouseTracking(new MouseMode[0])) {
                if (this.mouseSender != null) {
                    this.mouseSender.sendBytes(this.encodeMouseEvent(3, x + 1, y + 1), true);
                }
            }

            this.lastMousePosition = new BufferPosition(x, y);
        }
    }

    /**
     * Dragging adds bit 32 to the button code, so button 0 is reported as 32. Like plain motion,
     * it reports only when the cell changes.
     */
    @Override
    public void applyQuaternary(int x, int y, @NotNull MouseEventInfo event) {
        if (this.lastMousePosition == null || !this.lastMousePosition.equals(new BufferPosition(x, y))) {
            if (this.isMouseTracking(new MouseMode[0])) {
                int code = event.getButtonCode();
                if (code != -1) {
                    code = code | 32 | event.getModifierKeys();
                    if (this.mouseSender != null) {
                        this.mouseSender.sendBytes(this.encodeMouseEvent(code, x + 1, y + 1), true);
                    }
                }
            }

            this.lastMousePosition = new BufferPosition(x, y);
        }
    }

    /**
     * Wheel events take the same path as presses, where codes 4 and 5 are mapped to 64 and 65.
     */
    @Override
    public void applyWide(int x, int y, @NotNull MouseWheelEventInfo event) {
        this.applyPrimary(x, y, event);
    }

    @Override
    public void setMouseListener(TerminalOutput output) {
        this.mouseSender = output;
    }

    @Override
    public void setMouseMode(@NotNull MouseMode mode) {
        this.mouseMode = mode;
        this.backend.setMouseMode(mode);
    }

    @Override
    public void setUnicodeMode(boolean enabled) {
        this.inputEncoder.setUnicodeMode(enabled);
    }

    /**
     * Uses the same output as mouse reports but with false as the flag, where mouse reports pass
     * true.
     */
    @Override
    public void sendString(String text) {
        if (this.mouseSender != null) {
            this.mouseSender.sendString(text, false);
        }

    }

    @Override
    public void sendBytes(byte[] bytes) {
        if (this.mouseSender != null) {
            this.mouseSender.sendBytes(bytes, false);
        }

    }

    /**
     * Searches the link text with the buffer's search panel, if it has one. Only a match spanning
     * the whole text, from 0 to text.length(), counts. The first such match wraps the current
     * style in a Profile that carries the link info, and endLink unwraps it.
     */
    @Override
    public void startLink(@NotNull String text) {
        Settings style = this.model.getCurrent();
        SearchPanel linkFinder = this.buffer.getSearchPanel();
        if (linkFinder != null) {
            linkFinder.find(text).stream()
                    .filter(match -> match.getStart() == 0 && match.getEnd() == text.length())
                    .findFirst()
                    .ifPresent(match -> this.model.setCurrent(new Profile(style, match.getLinkInfo())));
        }
    }

    /**
     * Goes back to the style that was active before startLink; a style that is not a Profile, or a
     * null previous one, is left in place.
     */
    @Override
    public void endLink() {
        Settings style = this.model.getCurrent();
        if (style instanceof Profile) {
            Settings previous = ((Profile) style).getPrevious();
            if (previous != null) {
                this.model.setCurrent(previous);
            }
        }

    }

    @Override
    public void setWindowFocus(boolean focused) {
        this.backend.setWindowFocus(focused);
    }

    @Override
    public void setMouseFormat(MouseFormat format) {
        this.mouseFormat = format;
    }

    /**
     * When the cell under the cursor holds a low surrogate, the second half of a pair, the cursor
     * moves off it. Forward moves go to the next cell, or back one if the column equals the width;
     * backward moves go back one. For a pair stored at columns 4 and 5, landing on 5 while moving
     * left ends on 4. Rows above the oldest history line are not checked.
     */
    private void adjustForSurrogate(int direction) {
        if (this.cursorRow > -this.buffer.getHistoryLineCount() && Character.isLowSurrogate(this.buffer.getCharAt(this.cursorCol, this.cursorRow - 1))) {
            if (direction > 0) {
                if (this.cursorCol == this.columns) {
                    --this.cursorCol;
                } else {
                    ++this.cursorCol;
                }
            } else {
                --this.cursorCol;
            }
        }

    }

    @Override
    public int getCursorCol() {
        return this.cursorCol;
    }

    /**
     * Sets the column directly and then steps back off any low surrogate, without range clamping.
     */
    @Override
    public void setCursorCol(int column) {
        this.cursorCol = column;
        this.adjustForSurrogate(-1);
    }

    @Override
    public int getCursorRow() {
        return this.cursorRow;
    }

    @Override
    public void setCursorRow(int row) {
        this.cursorRow = row;
        this.adjustForSurrogate(-1);
    }

    public void processLine(String text) {
        this.processInput(text);
    }

    /**
     * Resizes right away by passing a future that has already completed.
     */
    @Override
    public void resize(@NotNull Palette size, @NotNull ResizeOrigin origin) {
        this.resizeAsync(size, origin, CompletableFuture.completedFuture(null));
    }

    @Override
    public void resizeAsync(@NotNull Palette size, @NotNull ResizeOrigin origin, @NotNull CompletableFuture<?> ready) {
        // Sizes below 5 columns or 2 rows are raised through clampSize before anything else.
        this.resizeInternal(clampSize(size), origin, ready);
    }

    /**
     * Does nothing when the size is unchanged. With the same column count the resize runs now.
     * With a new column count, columns and rows are stored at once and the resize waits until
     * ready completes. oldRows is captured first, so doResize can shift the bottom margin by the
     * real row change.
     */
    private void resizeInternal(@NotNull Palette size, @NotNull ResizeOrigin origin, @NotNull CompletableFuture<?> ready) {
        int oldRows = this.rows;
        Log.info(decode(-1094, 31257) + oldRows);
        if (size.getColumns() != this.columns || size.getRows() != this.rows) {
            if (size.getColumns() == this.columns) {
                this.doResize(size, origin, oldRows);
            } else {
                this.columns = size.getColumns();
                this.rows = size.getRows();
                ready.thenRun(() -> {
                    this.doResize(size, origin, oldRows);
                });
            }
        }

    }

    /**
     * The display reports the final size and cursor through the callback, which updates the
     * fields, caps the column to columns-1 and resizes the tab stops. scrollBottom is then moved
     * by the row change as seen in this.rows at that moment: going from 24 to 30 rows moves a
     * bottom margin of 24 to 30.
     */
    private void doResize(@NotNull Palette size, @NotNull ResizeOrigin origin, int oldRows) {
        this.backend.requestResize(size, origin, this.cursorCol, this.cursorRow, (newColumns, newRows, newCursorCol, newCursorRow) -> {
            this.columns = newColumns;
            this.rows = newRows;
            this.cursorRow = newCursorRow;
            this.cursorCol = Math.min(newCursorCol, this.columns - 1);
            this.backend.setCursor(this.cursorCol, this.cursorRow);
            this.tabStops.resize(this.columns);
        });
        this.scrollBottom += this.rows - oldRows;
        if (this.rows - oldRows < 0) {
        }

    }

    @NotNull
    public static Palette clampSize(@NotNull Palette size) {
        // Raises each dimension to the floor separately: 3 by 1 becomes 5 by 2, and 100 by 40 is
        // unchanged.
        return new Palette(Math.max(minColumns, size.getColumns()), Math.max(minRows, size.getRows()));
    }

    /**
     * Writes a full-width run of the character to every row from 1 to rows under one lock; wide
     * characters expand through mapWideChars.
     */
    @Override
    public void fillWith(char ch) {
        this.buffer.lock();

        try {
            char[] line = new char[this.columns];
            Arrays.fill(line, ch);

            for (int row = 1; row <= this.rows; ++row) {
                this.buffer.writeString(0, row, this.mapWideChars(line));
            }
        } finally {
            this.buffer.unlock();
        }

    }

    @NotNull
    private TextSlice mapWideChars(char[] chars) {
        int wideCount = CharWidth.countDoubleWidth(chars, 0, chars.length, this.backend.isWideAmbiguous());
        char[] result = chars;
        if (wideCount > 0) {
            result = new char[chars.length + wideCount];
            int target = 0;

            for (int source = 0; source < chars.length; ++source) {
                result[target] = chars[source];
                if (CharWidth.isDoubleWidth(Character.codePointAt(chars, source), this.backend.isWideAmbiguous())) {
                    ++target;
                    // placeholder cell following a double-width character
                    result[target] = '\ue000';
                }

                ++target;
            }
        }

        return new TextSlice(result, 0, result.length);
    }

    @Override
    public int getColumns() {
        return this.columns;
    }

    @Override
    public int getRows() {
        return this.rows;
    }

    @Override
    public int getColumnOneBased() {
        return this.cursorCol + 1;
    }

    @Override
    public int getCursorRow1() {
        return this.cursorRow;
    }

    @Override
    public StyleState getModel() {
        return this.model;
    }

    /**
     * An empty pattern returns null without scanning. Otherwise the buffer's lines are fed to a
     * LineSearchConsumer from the oldest history line on, and the collector's result is returned.
     */
    public SearchResult searchText(@NotNull String pattern, boolean ignoreCase) {
        if (pattern.length() == 0) {
            return null;
        } else {
            ItemWriter collector = new ItemWriter(pattern, ignoreCase);
            this.buffer.processLines(-this.buffer.getHistoryLineCount(), -1, new LineSearchConsumer(this, collector));
            return collector.getResult();
        }
    }

    /**
     * Drops every reference; afterwards any method that dereferences these fields throws
     * NullPointerException, so it belongs after shutdown and stop.
     */
    public void release() {
        this.backend = null;
        this.buffer = null;
        this.model = null;
        this.savedCursor = null;
        this.modes = null;
        this.inputEncoder = null;
        this.titleStack = null;
        this.tabStops = null;
        this.charsets = null;
        this.mouseFormat = null;
        this.mouseSender = null;
        this.mouseMode = null;
        this.lastMousePosition = null;
        this.host = null;
        this.currentCommand = null;
        this.windowTitle = null;
        this.iconName = null;
        this.outputBuffer = null;
        this.commandHistory = null;
        this.uri = null;
        this.resolvedText = null;
        this.worker = null;
        this.prompt = null;
        this.lastOutput = null;
        this.pendingTitle = null;
        this.lock = null;
        this.lastInput = null;
        this.listeners = null;
    }

    /**
     * Queues a ShutdownTask for this emulator on the app scheduler in default mode.
     */
    public void registerListener() {
        App.scheduler.schedule(new ShutdownTask(this), TaskMode.DEFAULT);
    }

    /**
     * Static accessors that give same-package helpers the cursor row and buffer without widening
     * field access.
     */
    static int cursorRowOf(TerminalEmulator emulator) {
        return emulator.cursorRow;
    }

    static TerminalTextBuffer bufferOf(TerminalEmulator emulator) {
        return emulator.buffer;
    }

    // Unpacks the string table; later lookups are decoded lazily by decode().
    static {
        // Each entry is read as a run of chars whose length comes from the char just before it,
        // with 3 for the first run and 6 for the first run of the second block. Every char is
        // XORed with the block key combined with one of seven masks, chosen by the char's index
        // modulo 7.
        String[] decoded = new String[25];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int chunkLength = 3;
        int position = -1;
        int key = 122;
        boolean secondBlock = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 83;
                        break;
                    case 1:
                        mask = 3;
                        break;
                    case 2:
                        mask = 1;
                        break;
                    case 3:
                        mask = 70;
                        break;
                    case 4:
                        mask = 126;
                        break;
                    case 5:
                        mask = 66;
                        break;
                    default:
                        mask = 86;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            // When more packed text remains, the char at the current position gives the next run
            // length and the loop reads on.
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // The second block uses its own text, key and starting length; the loop ends after
            // that block is used up.
            if (secondBlock) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = 6;
            position = -1;
            key = 66;
            secondBlock = true;
        }
        // Entries are kept in unpacking order, and decode indexes them by slot; the decoded cache
        // starts empty and has the same size.
        ENCODED_STRINGS = decoded;
        DECODED_STRINGS = new String[25];
        // The logger and size floors are set after the table, so later statics can depend on it.
        logger = LoggerFactory.getLogger(TerminalEmulator.class.getName());
        minColumns = 5;
        minRows = 2;
    }

    // Decodes and caches one entry of the string table.
    private static String decode(int id, int seed) {
        // The slot comes from the id XORed with a fixed constant, low 16 bits kept; an id of -1112
        // gives slot 0. Each slot is decoded at most once and then served from the cache.
        int slot = (id ^ 0xfffffba8) & 0xffff;
        if (DECODED_STRINGS[slot] == null) {
            char[] chars = ENCODED_STRINGS[slot].toCharArray();
            int offset;
            // The first char of the entry selects a per-string offset from this 256-way table, and
            // the offset shifts both key bytes.
            switch (chars[0] & 0xff) {
                case 0: offset = 144; break;
                case 1: offset = 91; break;
                case 2: offset = 165; break;
                case 3: offset = 186; break;
                case 4: offset = 39; break;
                case 5: offset = 11; break;
                case 6: offset = 180; break;
                case 7: offset = 241; break;
                case 8: offset = 251; break;
                case 9: offset = 139; break;
                case 10: offset = 89; break;
                case 11: offset = 95; break;
                case 12: offset = 252; break;
                case 13: offset = 51; break;
                case 14: offset = 249; break;
                case 15: offset = 145; break;
                case 16: offset = 15; break;
                case 17: offset = 123; break;
                case 18: offset = 155; break;
                case 19: offset = 179; break;
                case 20: offset = 228; break;
                case 21: offset = 195; break;
                case 22: offset = 232; break;
                case 23: offset = 73; break;
                case 24: offset = 148; break;
                case 25: offset = 45; break;
                case 26: offset = 235; break;
                case 27: offset = 21; break;
                case 28: offset = 72; break;
                case 29: offset = 37; break;
                case 30: offset = 136; break;
                case 31: offset = 143; break;
                case 32: offset = 132; break;
                case 33: offset = 47; break;
                case 34: offset = 213; break;
                case 35: offset = 41; break;
                case 36: offset = 43; break;
                case 37: offset = 140; break;
                case 38: offset = 162; break;
                case 39: offset = 64; break;
                case 40: offset = 120; break;
                case 41: offset = 34; break;
                case 42: offset = 61; break;
                case 43: offset = 97; break;
                case 44: offset = 175; break;
                case 45: offset = 1; break;
                case 46: offset = 190; break;
                case 47: offset = 87; break;
                case 48: offset = 149; break;
                case 49: offset = 137; break;
                case 50: offset = 18; break;
                case 51: offset = 3; break;
                case 52: offset = 35; break;
                case 53: offset = 255; break;
                case 54: offset = 212; break;
                case 55: offset = 78; break;
                case 56: offset = 188; break;
                case 57: offset = 208; break;
                case 58: offset = 205; break;
                case 59: offset = 215; break;
                case 60: offset = 218; break;
                case 61: offset = 142; break;
                case 62: offset = 9; break;
                case 63: offset = 127; break;
                case 64: offset = 183; break;
                case 65: offset = 121; break;
                case 66: offset = 66; break;
                case 67: offset = 167; break;
                case 68: offset = 25; break;
                case 69: offset = 33; break;
                case 70: offset = 117; break;
                case 71: offset = 219; break;
                case 72: offset = 194; break;
                case 73: offset = 71; break;
                case 74: offset = 216; break;
                case 75: offset = 106; break;
                case 76: offset = 239; break;
                case 77: offset = 209; break;
                case 78: offset = 238; break;
                case 79: offset = 237; break;
                case 80: offset = 5; break;
                case 81: offset = 138; break;
                case 82: offset = 191; break;
                case 83: offset = 12; break;
                case 84: offset = 174; break;
                case 85: offset = 227; break;
                case 86: offset = 199; break;
                case 87: offset = 202; break;
                case 88: offset = 250; break;
                case 89: offset = 157; break;
                case 90: offset = 77; break;
                case 91: offset = 31; break;
                case 92: offset = 20; break;
                case 93: offset = 65; break;
                case 94: offset = 119; break;
                case 95: offset = 192; break;
                case 96: offset = 246; break;
                case 97: offset = 187; break;
                case 98: offset = 99; break;
                case 99: offset = 69; break;
                case 100: offset = 46; break;
                case 101: offset = 107; break;
                case 102: offset = 164; break;
                case 103: offset = 203; break;
                case 104: offset = 193; break;
                case 105: offset = 4; break;
                case 106: offset = 2; break;
                case 107: offset = 76; break;
                case 108: offset = 110; break;
                case 109: offset = 125; break;
                case 110: offset = 84; break;
                case 111: offset = 49; break;
                case 112: offset = 150; break;
                case 113: offset = 222; break;
                case 114: offset = 74; break;
                case 115: offset = 60; break;
                case 116: offset = 231; break;
                case 117: offset = 79; break;
                case 118: offset = 22; break;
                case 119: offset = 248; break;
                case 120: offset = 114; break;
                case 121: offset = 126; break;
                case 122: offset = 118; break;
                case 123: offset = 184; break;
                case 124: offset = 101; break;
                case 125: offset = 62; break;
                case 126: offset = 82; break;
                case 127: offset = 53; break;
                case 128: offset = 27; break;
                case 129: offset = 81; break;
                case 130: offset = 210; break;
                case 131: offset = 221; break;
                case 132: offset = 220; break;
                case 133: offset = 141; break;
                case 134: offset = 189; break;
                case 135: offset = 56; break;
                case 136: offset = 10; break;
                case 137: offset = 161; break;
                case 138: offset = 26; break;
                case 139: offset = 171; break;
                case 140: offset = 14; break;
                case 141: offset = 24; break;
                case 142: offset = 124; break;
                case 143: offset = 112; break;
                case 144: offset = 247; break;
                case 145: offset = 154; break;
                case 146: offset = 96; break;
                case 147: offset = 68; break;
                case 148: offset = 169; break;
                case 149: offset = 253; break;
                case 150: offset = 6; break;
                case 151: offset = 176; break;
                case 152: offset = 152; break;
                case 153: offset = 233; break;
                case 154: offset = 234; break;
                case 155: offset = 85; break;
                case 156: offset = 240; break;
                case 157: offset = 42; break;
                case 158: offset = 92; break;
                case 159: offset = 109; break;
                case 160: offset = 168; break;
                case 161: offset = 28; break;
                case 162: offset = 100; break;
                case 163: offset = 214; break;
                case 164: offset = 70; break;
                case 165: offset = 206; break;
                case 166: offset = 0; break;
                case 167: offset = 36; break;
                case 168: offset = 245; break;
                case 169: offset = 90; break;
                case 170: offset = 52; break;
                case 171: offset = 166; break;
                case 172: offset = 44; break;
                case 173: offset = 17; break;
                case 174: offset = 200; break;
                case 175: offset = 151; break;
                case 176: offset = 13; break;
                case 177: offset = 224; break;
                case 178: offset = 173; break;
                case 179: offset = 201; break;
                case 180: offset = 131; break;
                case 181: offset = 86; break;
                case 182: offset = 177; break;
                case 183: offset = 182; break;
                case 184: offset = 48; break;
                case 185: offset = 16; break;
                case 186: offset = 135; break;
                case 187: offset = 170; break;
                case 188: offset = 8; break;
                case 189: offset = 130; break;
                case 190: offset = 181; break;
                case 191: offset = 63; break;
                case 192: offset = 211; break;
                case 193: offset = 104; break;
                case 194: offset = 146; break;
                case 195: offset = 229; break;
                case 196: offset = 88; break;
                case 197: offset = 98; break;
                case 198: offset = 55; break;
                case 199: offset = 54; break;
                case 200: offset = 198; break;
                case 201: offset = 105; break;
                case 202: offset = 32; break;
                case 203: offset = 108; break;
                case 204: offset = 172; break;
                case 205: offset = 254; break;
                case 206: offset = 153; break;
                case 207: offset = 29; break;
                case 208: offset = 243; break;
                case 209: offset = 196; break;
                case 210: offset = 134; break;
                case 211: offset = 93; break;
                case 212: offset = 23; break;
                case 213: offset = 217; break;
                case 214: offset = 159; break;
                case 215: offset = 75; break;
                case 216: offset = 156; break;
                case 217: offset = 158; break;
                case 218: offset = 38; break;
                case 219: offset = 197; break;
                case 220: offset = 67; break;
                case 221: offset = 7; break;
                case 222: offset = 129; break;
                case 223: offset = 207; break;
                case 224: offset = 122; break;
                case 225: offset = 223; break;
                case 226: offset = 160; break;
                case 227: offset = 204; break;
                case 228: offset = 57; break;
                case 229: offset = 163; break;
                case 230: offset = 128; break;
                case 231: offset = 185; break;
                case 232: offset = 103; break;
                case 233: offset = 59; break;
                case 234: offset = 242; break;
                case 235: offset = 115; break;
                case 236: offset = 113; break;
                case 237: offset = 102; break;
                case 238: offset = 111; break;
                case 239: offset = 178; break;
                case 240: offset = 226; break;
                case 241: offset = 236; break;
                case 242: offset = 50; break;
                case 243: offset = 225; break;
                case 244: offset = 116; break;
                case 245: offset = 40; break;
                case 246: offset = 147; break;
                case 247: offset = 244; break;
                case 248: offset = 30; break;
                case 249: offset = 133; break;
                case 250: offset = 58; break;
                case 251: offset = 80; break;
                case 252: offset = 230; break;
                case 253: offset = 19; break;
                case 254: offset = 83; break;
                default: offset = 94; break;
            }
            // The two starting keys are the low and high bytes of the seed minus the offset,
            // wrapped into 0..255. A byte of 10 with an offset of 20 gives -10, which becomes 246.
            int evenKey = (seed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate rolling keys. After each char is restored, its
            // key is rotated right by 3 within 8 bits and mixed with that restored char, so every
            // char depends on the chars before it at the same parity.
            for (int index = 0; index < chars.length; index++) {
                if (index % 2 == 0) {
                    chars[index] = (char) (chars[index] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] = (char) (chars[index] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            // The interned result is cached, so later calls for the same slot return the same
            // String without decoding again.
            DECODED_STRINGS[slot] = new String(chars).intern();
        }
        return DECODED_STRINGS[slot];
    }
}
