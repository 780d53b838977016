package com2;

/**
 * A style painter that wraps another one.
 */
public interface StylePainterWrapper extends StylePainter {
    StylePainter getWrapped();
}
