package com2;

import javax.swing.AbstractButton;

/**
 * Base of the button painters.
 */
public abstract class ButtonPainterBase<E extends AbstractButton> implements ComponentDelegate<E> {
}
