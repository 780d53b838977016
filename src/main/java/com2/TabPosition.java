package com2;

import java.awt.Component;
import java.awt.Container;

/**
 * Where a tab stands in its {@link TabContainer}: first, in between, last, or alone (none).
 */
public enum TabPosition {
	none, start, middle, end;

	public static TabPosition of(Component component, Container container) {
		int count = container.getComponentCount();
		int index = -1;
		for (int i = 0; i < count; i++) {
			if (container.getComponent(i) == component) {
				index = i;
			}
		}
		if (index < 0 || count == 1) {
			return none;
		}
		return index == 0 ? start : index == count - 1 ? end : middle;
	}
}
