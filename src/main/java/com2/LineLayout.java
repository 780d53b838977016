/*
 * Collects characters into Line objects keyed by line index, creating each Line on its first
 * character. Spaces are dropped, so they appear only as column gaps that can split runs. Size and
 * palette come from the host Application.
 */
package com2;

import java.util.HashMap;

public class LineLayout
{
    HashMap<Integer, Line> lines = new HashMap<>();


    Application host;
    public LineLayout( Application app )
    {
        host = app;
    }

    public void clear()
    {
        lines.clear();
    }
    public synchronized void addChar( char c, int x, int lineIndex, boolean ignoreCase )
    {
        // Example: "ab cd" at columns 0 to 4 skips column 2, so c at 3 opens a new run unless
        // ignoreCase allows a gap of 2.
        if (c == ' ')
        {
            return;
        }

        Line line = lines.get( lineIndex );

        if( line == null )
        {
            line = new Line( lineIndex );
            lines.put( lineIndex, line);
        }

        line.addChar(c, x, ignoreCase);
    }

    public synchronized void beginLayout()
    {
    }

    public synchronized void endLayout()
    {
    }

    public Palette getPalette() {
        return host.termSize;
    }

    public HashMap<Integer, Line> getLines() {
        return lines;
    }

    public void setLines(HashMap<Integer, Line> lines) {
        this.lines = lines;
    }

    public int getWidth() {
        return host.getWidth();
    }

    public int getHeight() {
        return host.getHeight();
    }


}
