package com2;

import org.jetbrains.annotations.NotNull;

/**
 * Edit session that applies character and style edits to the current line of a LineBuffer.
 */
public class TextEditSink implements EditSession
{
    @NotNull
    private final ProgressListener document;

    @NotNull
    private final TerminalTextBuffer buffer;

    @NotNull
    private final EditorContext editor;

    /**
     * Starts as Unknown and changes only through setMode; getWordSeparators returns it.
     */
    @NotNull
    private EditMode mode = EditMode.Unknown;

    /**
     * Set by insert and delete so that flushPreview flushes the buffer only after an edit.
     */
    private boolean dirty = false;

    public TextEditSink( @NotNull final ProgressListener document, @NotNull final TerminalTextBuffer buffer, @NotNull final EditorContext editor)
    {
        this.document = document;
        this.buffer = buffer;
        this.editor = editor;
    }

    @Override
    public void insert( final char ch, final int colIndex )
    {
        dirty = true;

        final TerminalLine line = getCurrentLine();
        final Settings settings = editor.getCurrentStyle().getSettings();
        // Inserts a one-character slice at colIndex with the current style's settings, then stores
        // the result as the line's pending edit.
        line.insert(colIndex, new TextSlice(ch, 1), settings);
        setCurrentLine( line );
    }

    @Override
    public void delete( final int colStart, final int colEnd )
    {
        dirty = true;

        final TerminalLine line = getCurrentLine();
        // Text in the range is kept; only its settings are reset to the default.
        line.applyStyle(colStart, colEnd, Settings.DEFAULT);
        setCurrentLine( line );
    }

    @Override
    public void moveCursor( final int colCount )
    {
    }

    @Override
    public void lock() {
        buffer.lock();
    }

    @Override
    public void flushPreview()
    {
        // dirty is cleared whether or not a flush happened, so the next flush needs a new edit.
        if( dirty )
        {
            buffer.flush();
        }

        dirty = false;
    }

    @Override
    public void unlock()
    {
        buffer.unlock();
    }

    @Override
    public void clearPreview()
    {
        buffer.deleteChar();
    }

    @Override
    public boolean isCancelled()
    {
        return buffer.canUndo();
    }

    @Override
    public boolean isEnabled()
    {
        return editor.getCurrentStyle().isSet();
    }

    @Override
    public long getRepeatThreshold()
    {
        // The current style's id is returned as the threshold.
        return editor.getCurrentStyle().getId();
    }

    @NotNull
    @Override
    public EditMode getWordSeparators()
    {
        return mode;
    }

    public void setMode( final EditMode mode )
    {
        this.mode = mode;
    }

    @NotNull
    @Override
    public TextCursor getCursor()
    {
        final TerminalLine line = buffer.getLine(document.getCursorRow1() - 1);
        // Reads the stored line, not its pending edit, and turns the document's one-based column
        // into a zero-based one.
        return new TextCursor( new StringBuffer( line.getText() ), document.getColumnOneBased() - 1 );
    }

    @Override
    public int getWidth()
    {
        return document.getColumns();
    }

    @NotNull
    private TerminalLine getCurrentLine ()
    {
        TerminalLine line = buffer.getLine(document.getCursorRow1()-1);
        if( line.edited != null )
        {
            line = line.edited;
        }

        // Returns line.copy(), taken from the pending edited version when there is one, so
        // successive edits build on earlier ones.
        return line.copy();
    }

    private void setCurrentLine (@NotNull final TerminalLine line)
    {        TerminalLine oldLine = buffer.getLine(document.getCursorRow1() - 1);

        // Attaches the edit to the stored line's edited field instead of replacing the line in the
        // buffer.
        oldLine.edited = line;
    }
}
