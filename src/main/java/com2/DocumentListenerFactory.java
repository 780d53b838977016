/*
 * Factory interface that makes a document listener binding from a change handler.
 */
package com2;

import java.beans.PropertyChangeListener;

/**
 * A factory of DocumentListeners.
 */
public interface DocumentListenerFactory extends ListenerFactory {

    ListenerBinding<DocumentTextListener, PropertyChangeListener> createListener(DocumentChangeHandler listener);
}
