/*
 * Empty bodies for all three listener methods, so subclasses override only the events they need.
 */
package com2;

import java.util.List;

/**
 * An adapter for NodeEventListener.
 */
public abstract class NodeLoadAdapter<E extends NamedBase> implements NodeEventListener<E> {
	@Override
	public void onStart(E node) {}
	@Override
	public void onLoaded(E node, List<E> children) {}
	@Override
	public void onFailed(E node, Throwable cause) {}
}
