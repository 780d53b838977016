package com2;

/**
 * Marks a component or UI delegate as one of the program's own (see {@link ComponentPainter#asUiExtension}).
 */
public interface UiExtension {
}
