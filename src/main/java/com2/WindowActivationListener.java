/*
 * Drives a timer from mouse activity on a component held only through a weak reference. Entering
 * starts the timer when the component's window is showing and active, while exiting, pressing or
 * releasing stops it and hides the component's tooltip through TooltipFactory. Once the component
 * has been garbage-collected, every handler returns without acting.
 */
package com2;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;

class WindowActivationListener extends MouseAdapter {

	final WeakReference componentRef;
	final Timer listener;

	WindowActivationListener(final WeakReference componentRef, final Timer listener) {
		super();
		this.componentRef = componentRef;
		this.listener = listener;
	}

	@Override
	public void mouseEntered(final MouseEvent event) {
		final var component = (Component)this.componentRef.get();
		if (component == null) { return; }
		final Window window = ComponentHelper.getWindow(component);
		if (!window.isShowing() || !window.isActive()) { return; }
		this.listener.start();
	
  }

	@Override
	public void mouseExited(final MouseEvent event) {
		detachComponent();
	}

	@Override
	public void mousePressed(final MouseEvent event) {
		detachComponent();
	}

	@Override
	public void mouseReleased(final MouseEvent event) {
		detachComponent();
	}

	private void detachComponent() {
		final var component = (Component)this.componentRef.get();
		if (component == null) { return; }
		this.listener.stop();
		TooltipFactory.hide(component);
	}
}
