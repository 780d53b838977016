package com2;

/**
 * A pair of listeners made to work together, such as a document listener and the property listener that
 * moves it to a component's new document (see {@link DocumentListenerFactory}).
 *
 * @param <A> the first listener's type
 * @param <B> the second listener's type
 */
public interface ListenerBinding<A, B> {
}
