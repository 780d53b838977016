package com2;

/**
 * A label UI whose text layout can be set: rows, run colours, the size of super- and subscripts, the ellipsis.
 */
public interface TextStyleable<E> {

    void setRows(int rows);

    void setIgnoreRunColors(boolean ignoreRunColors);

    void setScale(float scale);

    void setEllipsis(String ellipsis);

    void clear();
}
