package com2;

/**
 * Picks the renderer for an item of a {@link ListComponent}.
 */
public interface RendererSource {

    CellRenderer rendererFor(Object item);
}
