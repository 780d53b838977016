package com.briravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com2.LayoutControl;

class PickerPreviewTest {

	static LayoutControl previewBox(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof LayoutControl) return (LayoutControl) child;
			if (child instanceof Container && previewBox((Container) child) != null) return previewBox((Container) child);
		}
		return null;
	}

	@Test
	void thePreviewCheckShowsAndHidesTheSwatchOfTheColour() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ColorPicker picker = new ColorPicker(Color.RED);
			LayoutControl box = previewBox(picker);
			Container row = box.getParent();
			Component swatch = row.getComponent(java.util.Arrays.asList(row.getComponents()).indexOf(box) + 1);
			assertEquals(Color.RED, swatch.getBackground());
			box.setSize(100, 20);
			MouseEvent release = new MouseEvent(box, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1);
			for (MouseListener l : box.getMouseListeners()) l.mouseReleased(release);
			assertFalse(swatch.isVisible());
			for (MouseListener l : box.getMouseListeners()) l.mouseReleased(release);
			assertTrue(swatch.isVisible());
		});
	}
}
