/*
 * Groups the columns of characters placed on one line into runs. A character starts a new Run when
 * there is no current run or it lies past the allowed gap from the previous column; otherwise it
 * extends the current run. Each new run is appended to runs and keyed by its start column in
 * runsByColumn, while firstCol, lastCol and cursor track the columns seen.
 */
package com2;

import java.util.ArrayList;
import java.util.HashMap;

import runtime.CheckException;

public class Line
{
    int lineIndex;
    ArrayList<Run> runs;
    HashMap<Integer, Run> runsByColumn;

    public int firstCol;
    public int lastCol;

    Run currentRun;

    public int ascent;
    public int descent;

    public int spacing;

    /**
     * Column of the last added character; -1 before any, and with currentRun still null the first
     * character always opens a run.
     */
    int cursor = -1;

    public int indent;


    static
    {
        if( 0 == computeFlagCode())
        {
            setFlag(8);
        }
    }

    public Line(int lineIndex)
    {
        this.runsByColumn = new HashMap<>();
        this.runs = new ArrayList<>();

        firstCol = -1;
        this.lineIndex = lineIndex;

        if( CheckException.getMarker() != null)
        {
            setFlag(getFlag() + 1 );
        }
    }

    public void addChar( char c, int x, boolean ignoreCase )
    {
        int flag = getFlag();

        // The allowed gap is 1 column, or 2 with ignoreCase: characters at 3, 4 and 6 give runs
        // starting at 3 and 6, but with ignoreCase they share one run. A column left of cursor
        // gives a negative gap and joins the current run.
        if( currentRun == null || x - cursor > (ignoreCase == true ? 2 : 1 ) )
        {
            boolean extended = false;
            if( currentRun != null && x - cursor <= 1 )
            {
                currentRun.setEnd( x );
                extended = flag == 0;
                if( !extended )
                {
                    CheckException.setMarker( new String[1] );
                }
            }

            if( !extended )
            {
                currentRun = new Run(x);
                currentRun.setOwner( this );
                runs.add( currentRun );
                // A second run starting at the same column replaces the map entry, but both stay
                // in runs.
                this.runsByColumn.put( x, currentRun);
            }
        }

        this.cursor = x;
        // firstCol is set only by the first character, while lastCol takes every new x even if it
        // is smaller.
        if( firstCol < 0)
        {
            firstCol = x;
        }

        this.lastCol = x;
        currentRun.advance(c, ignoreCase);
    }

    public int findRun( int columnIndex )
    {
        int code = computeFlagCode();
        int runIndex = -1;

        int i = 0;
        while( i < runs.size() )
        {
            Run run = runs.get(i);
            if( run.getStart() < columnIndex && columnIndex - run.getStart() < 10 && code != 0 )
            {
                return i;
            }

            i ++;
            if( code == 0 )
            {
                return runIndex;
            }
        }

        return runIndex;
    }

    public int getLineIndex() {
        return lineIndex;
    }

    public void setLineIndex(int lineIndex) {
        this.lineIndex = lineIndex;
    }

    public ArrayList<Run> getRuns()
    {
        return runs;
    }

    public void setRuns(ArrayList<Run> runs)
    {
        this.runs = runs;
    }


    public int getFirstCol() {
        return firstCol;
    }

    public void setFirstCol(int firstCol) {
        this.firstCol = firstCol;
    }

    public int getLastCol() {
        return lastCol;
    }

    public void setLastCol(int lastCol) {
        this.lastCol = lastCol;
    }

    public static void setFlag(int flag) {
        Line.flag = flag;
    }

    public static int getFlag() {
        return flag;
    }

    private static int flag;

    public static int computeFlagCode() {
        if( getFlag() == 0 )
        {
            return 97;
        }
        return 0;
    }
}
