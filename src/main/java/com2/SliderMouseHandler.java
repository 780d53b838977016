/*
 * Drives a slider-like LabelPanel from the mouse. A primary press on an enabled, active panel
 * starts dragging and sets the value at the pointer. Each primary drag sets it again, and a
 * primary release stops dragging. The panel's shared dragging flag links the three events, so
 * drags that did not start with a valid press are ignored.
 */
package com2;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class SliderMouseHandler extends MouseAdapter {
final LabelPanel slider;

protected SliderMouseHandler(LabelPanel labelPanel) {
	super();
	slider = labelPanel;
}

@Override
public void mousePressed(MouseEvent e) {
	boolean enabled = slider.isEnabled();
	if(enabled) {
		boolean active = slider.isActive();
		if(active) {
			boolean primaryButton = ComponentHelper.isPrimaryButton(e);
			if(primaryButton) {
				slider.dragging = true;
				updateValueAt(e.getPoint());
			}
		}
	}
}

@Override
public void mouseDragged(MouseEvent e) {
	boolean dragging = slider.dragging;
	if(dragging) {
		boolean primaryButton = ComponentHelper.isPrimaryButton(e);
		if(primaryButton) {
			updateValueAt(e.getPoint());
		}
	}
}

// Whole-step axes round the value; fractional axes keep the remainder separately.
protected void updateValueAt(Point pt) {
	String marker = LabelPanel.sliderMarker();
	float value = slider.valueAt(pt);
	String flag = marker;
	// SliderAxisMap turns the axis ordinal into a case number. Case 1 rounds, for example 3.6 to
	// 4. Case 2 splits the value into a whole part and a remainder. Any other case leaves the
	// value unchanged.
	switch(SliderAxisMap.axisOrdinals[slider.axis.ordinal()]) {
		case 1:
			slider.setValue(Math.round(value));
			if(flag != null) break;
			return;
		case 2:
			break;
		default:
			return;
	}
	// Example: 3.75 gives value 3 and fraction 0.75. Java's % keeps the sign, so -1.25 gives value
	// -1 and fraction -0.25.
	slider.setValue(Math.round(value - value % 1.0F));
	slider.setFraction(value % 1.0F);
}

@Override
public void mouseReleased(MouseEvent e) {
	boolean dragging = slider.dragging;
	if(dragging) {
		boolean primaryButton = ComponentHelper.isPrimaryButton(e);
		if(primaryButton) {
			slider.dragging = false;
		}
	}
}

}
