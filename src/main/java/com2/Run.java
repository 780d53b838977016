/*
 * A horizontal span of columns from start to end, with top and bottom, belonging to a Line.
 */
package com2;

public class Run
{
    public int top;
    public int bottom;

    public int start;
    public int end;

    Line owner;

    public Run(int start)
    {
        this.start = start;
        setStart(start);
        this.end = start;
    }

    /**
     * Widens the span by one column per character, or two with ignoreCase; the character itself is
     * not stored. A run at 5 given two characters with ignoreCase ends at 9, length 4.
     */
    public void advance(char c, boolean ignoreCase)
    {
        end ++;
        if( ignoreCase )
        {
            end ++;
        }
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getLength()
    {
        return this.end -this.start;
    }

    public Line getOwner() {
        return owner;
    }

    public void setOwner(Line owner) {
        this.owner = owner;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
