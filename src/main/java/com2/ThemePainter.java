package com2;

/**
 * What paints the components of a theme; {@link Theme#currentPainter} holds the one in use.
 */
public interface ThemePainter {
}
