/*
 * Contract for objects that can be enabled or disabled and given a float opacity.
 */
package com2;

public interface Fadeable {

	void setEnabled(boolean enabled);

	boolean isEnabled();

	void setOpacity(float opacity);

	float getOpacity();
}
