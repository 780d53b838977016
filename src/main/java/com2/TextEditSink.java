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
    private final LineBuffer buffer;

    @NotNull
    private final EditorContext editor;

    @NotNull
    private EditMode mode = EditMode.Unknown;

    private boolean dirty = false;

    public TextEditSink( @NotNull final ProgressListener document, @NotNull final LineBuffer buffer, @NotNull final EditorContext palette)
    {
        this.document = document;
        this.buffer = buffer;
        this.editor = palette;
    }

    @Override
    public void insertChar( final char ch, final int colIndex )
    {
        dirty = true;

        final EditLine line = getCurrentLine();
        final Settings settings = editor.getCurrentStyle().getSettings();
        line.insert(colIndex, new CharSlice(ch, 1), settings);
        setCurrentLine( line );
    }

    @Override
    public void setStyle( final int colStart, final int colEnd )
    {
        dirty = true;

        final EditLine line = getCurrentLine();
        line.applyStyle(colStart, colEnd, Settings.DEFAULT);
        setCurrentLine( line );
    }

    @Override
    public void skip( final int colCount )
    {
    }

    @Override
    public void commit() {
        buffer.commit();
    }

    @Override
    public void endEdit()
    {
        if( dirty )
        {
            buffer.flush();
        }

        dirty = false;
    }

    @Override
    public void moveUp()
    {
        buffer.moveUp();
    }

    @Override
    public void deleteChar()
    {
        buffer.deleteChar();
    }

    @Override
    public boolean canUndo()
    {
        return buffer.canUndo();
    }

    @Override
    public boolean hasStyle()
    {
        return editor.getCurrentStyle().isSet();
    }

    @Override
    public long getStyleId()
    {
        return editor.getCurrentStyle().getId();
    }

    @NotNull
    @Override
    public EditMode getMode()
    {
        return mode;
    }

    public void setMode( final EditMode mode )
    {
        this.mode = mode;
    }

    @NotNull
    @Override
    public TextCursor getLineText()
    {
        final EditLine line = buffer.getLine(document.getRow() - 1);
        return new TextCursor( new StringBuffer( line.getText() ), document.getColumn() - 1 );
    }

    @Override
    public int getColumnCount()
    {
        return document.getColumnCount();
    }

    @NotNull
    private EditLine getCurrentLine ()
    {
        EditLine line = buffer.getLine(document.getRow()-1);
        if( line.edited != null )
        {
            line = line.edited;
        }

        return line.copy();
    }

    private void setCurrentLine (@NotNull final EditLine line)
    {        EditLine oldLine = buffer.getLine(document.getRow() - 1);

        oldLine.edited = line;
    }
}
