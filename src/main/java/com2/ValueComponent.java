package com2;

import javax.swing.event.ChangeListener;

/**
 * A component whose value the user changes; it tells its change listeners.
 */
public interface ValueComponent {

    void addChangeListener(ChangeListener listener);

    void removeChangeListener(ChangeListener listener);

    ComponentValue getValue();

    void setValue(ComponentValue value);
}
