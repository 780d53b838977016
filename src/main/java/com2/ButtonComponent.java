/*
 * Declares the setters that a delegate bound to an AbstractButton subtype adds: button state and
 * an attached scroll bar.
 */
package com2;

import javax.swing.AbstractButton;
import javax.swing.JScrollBar;

public interface ButtonComponent<E extends AbstractButton>
        extends ComponentDelegate<E> {

    void setButtonState(ButtonState state);

    void setScrollBar(JScrollBar bar);

}
