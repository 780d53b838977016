package com.briravik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ColorPickerTest {

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	private static String fields(ColorPicker p) {
		return ColorPicker.getHexField(p).getText() + " " + ColorPicker.getRedField(p).getText() + ","
				+ ColorPicker.getGreenField(p).getText() + "," + ColorPicker.getBlueField(p).getText() + " "
				+ ColorPicker.getHueField(p).getText() + "," + ColorPicker.getSaturationField(p).getText() + ","
				+ ColorPicker.getBrightnessField(p).getText();
	}

	@Test
	void hexRgbAndHsbFieldsSetTheColourAndSyncTheOthers() throws Exception {
		onEdt(() -> {
			ColorPicker p = new ColorPicker(Color.WHITE);
			ColorPicker.getHexField(p).setText("#FF0000");
			assertEquals(Color.RED, p.getSelectedColor());
			assertEquals("#FF0000 255,0,0 0,100,100", fields(p));
			assertEquals(Color.RED, ColorPicker.getWheel(p).getValue());
			assertEquals(Color.RED, ColorPicker.getSlider(p).getValue());

			ColorPicker.getGreenField(p).setText("128");
			assertEquals(new Color(255, 128, 0), p.getSelectedColor());
			assertEquals("#FF8000 255,128,0 30,100,100", fields(p));

			ColorPicker.getSaturationField(p).setText("0");
			assertEquals(Color.WHITE, p.getSelectedColor());
			assertEquals("#FFFFFF 255,255,255 30,0,100", fields(p));
		});
	}

	@Test
	void badInputLeavesTheColourAndKeepsTheModelInSync() throws Exception {
		onEdt(() -> {
			ColorPicker p = new ColorPicker(Color.BLUE);
			ColorPicker.getHexField(p).setText("#12");
			ColorPicker.getRedField(p).setText("300");
			ColorPicker.getBrightnessField(p).setText("x");
			assertEquals(Color.BLUE, p.getSelectedColor());
			// The model listener is back: a slider change reaches every field.
			ColorPicker.getModel(p).setColor(Color.BLACK);
			assertEquals("#000000 0,0,0 0,0,0", fields(p));
		});
	}

	@Test
	void sliderAndWheelChangeTheColour() throws Exception {
		onEdt(() -> {
			ColorPicker p = new ColorPicker(Color.RED);
			ColorSlider slider = ColorPicker.getSlider(p);
			slider.setSize(24, 101);
			slider.dispatchEvent(new MouseEvent(slider, MouseEvent.MOUSE_PRESSED, 0,
					InputEvent.BUTTON1_DOWN_MASK, 5, 50, 1, false, MouseEvent.BUTTON1));
			assertEquals(Color.getHSBColor(0, 1, 0.5f), p.getSelectedColor());
			ColorWheel wheel = ColorPicker.getWheel(p);
			wheel.setSize(100, 100);
			wheel.dispatchEvent(new MouseEvent(wheel, MouseEvent.MOUSE_RELEASED, 0, 0,
					50, 1, 1, false, MouseEvent.BUTTON1));
			assertEquals(Color.getHSBColor(0.25f, 1, 0.5f), p.getSelectedColor());
			assertEquals("90,100,50", ColorPicker.getHueField(p).getText() + "," + ColorPicker.getSaturationField(p).getText() + "," + ColorPicker.getBrightnessField(p).getText());
		});
	}

	@Test
	void updateResetAndRefreshButtons() throws Exception {
		onEdt(() -> {
			ColorPicker p = new ColorPicker(Color.WHITE);
			List<String> heard = new ArrayList<>();
			p.addActionListener(e -> heard.add(e.getActionCommand()));
			ColorPicker.getHexField(p).setText("#00FF00");
			new PickerResetListener(p).actionPerformed(new ActionEvent(p, 0, "Reset"));
			assertEquals(Color.WHITE, p.getSelectedColor());
			ColorPicker.getHexField(p).setText("#00FF00");
			new PickerUpdateListener(p).actionPerformed(new ActionEvent(p, 0, "Update"));
			ColorPicker.getHexField(p).setText("#0000FF");
			new PickerResetListener(p).actionPerformed(new ActionEvent(p, 0, "Reset"));
			assertEquals(Color.GREEN, p.getSelectedColor());
			ColorPicker.getHexField(p).setText("00ff00");
			new PickerRefreshListener(p).actionPerformed(new ActionEvent(p, 0, "Refresh"));
			assertEquals("#00FF00", ColorPicker.getHexField(p).getText());
			assertEquals(List.of("Reset", "Update", "Reset", "Refresh"), heard);
		});
	}
}
