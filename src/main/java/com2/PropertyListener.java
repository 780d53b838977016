package com2;

import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;

/**
 * Hears a component's property changes and mouse events; {@link ListenerRegistry} registers it.
 */
public interface PropertyListener extends PropertyChangeListener, MouseListener {
}
