/*
 * Listener that ignores each event's details and simply asks the search panel to refresh on every
 * property change.
 */
package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeForwarder implements PropertyChangeListener {
	final SearchPanel model;

	PropertyChangeForwarder(SearchPanel model) {
		this.model = model;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		model.refresh();
	}
}
