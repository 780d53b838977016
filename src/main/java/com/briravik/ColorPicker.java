package com.briravik;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import com2.LayoutControl;

/**
 * Colour picker panel: a hue/saturation wheel, a brightness slider, hex, RGB and HSB fields and
 * Update, Reset and Refresh buttons. Update remembers the colour for Reset and tells the action
 * listeners; Reset and Refresh tell them too.
 */
public class ColorPicker extends JPanel {
	// Starts non-null: with null, CachedPaintContext fills only the first pixel of each raster.
	private static int[] probe = new int[0];

	private final Model model = new Model();
	private final ColorWheel wheel = new ColorWheel();
	private final ColorSlider slider = new ColorSlider();
	private final JPanel preview = new JPanel();
	private final LayoutControl previewBox = new LayoutControl("Preview");
	private final JTextField hexField = new JTextField(7);
	private final JTextField redField = new JTextField(4), greenField = new JTextField(4), blueField = new JTextField(4);
	private final JTextField hueField = new JTextField(4), saturationField = new JTextField(4), brightnessField = new JTextField(4);
	private Color currentColor;
	private Color resetColor;
	private boolean updating;
	private int mode;

	public ColorPicker(Color c_) {
		super(new BorderLayout(8, 8));
		PickerModelListener modelListener = new PickerModelListener(this);
		model.addChangeListener(modelListener);
		hexField.addCaretListener(new HexFieldListener(this, modelListener));
		CaretListener rgb = new RgbFieldListener(this, modelListener);
		CaretListener hsb = new HsbFieldListener(this, modelListener);
		for (JTextField f : new JTextField[] {redField, greenField, blueField})
			f.addCaretListener(rgb);
		for (JTextField f : new JTextField[] {hueField, saturationField, brightnessField})
			f.addCaretListener(hsb);
		slider.addChangeListener(new PickerSwatchListener(this));
		wheel.addColorChangeListener(new PickerColorListener(this));

		JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
		String[] names = {"Hex", "R", "G", "B", "H (\u00b0)", "S (%)", "B (%)"};
		JTextField[] all = {hexField, redField, greenField, blueField, hueField, saturationField, brightnessField};
		for (int i = 0; i < names.length; i++) {
			fields.add(new JLabel(names[i]));
			fields.add(all[i]);
		}
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		preview.setPreferredSize(new Dimension(48, 24));
		previewBox.setSelected(true);
		previewBox.addActionListener(new CheckBoxListener(this, previewBox));
		buttons.add(previewBox);
		buttons.add(preview);
		buttons.add(button("Update", new PickerUpdateListener(this)));
		buttons.add(button("Reset", new PickerResetListener(this)));
		buttons.add(button("Refresh", new PickerRefreshListener(this)));
		JPanel colours = new JPanel(new BorderLayout(4, 4));
		colours.add(wheel, BorderLayout.CENTER);
		colours.add(slider, BorderLayout.EAST);
		add(colours, BorderLayout.CENTER);
		add(fields, BorderLayout.EAST);
		add(buttons, BorderLayout.SOUTH);

		resetColor = c_;
		setSelectedColor(c_);
	}

	private static JButton button(String text_, ActionListener l_) {
		JButton b = new JButton(text_);
		b.addActionListener(l_);
		return b;
	}

	/** Shows or hides the swatch of the colour being edited. */
	public void setPreviewVisible(boolean visible_) {
		preview.setVisible(visible_);
	}

	public Color getSelectedColor() {
		return currentColor;
	}

	/** The colour of the picker's model, the one its change listeners are told of. */
	public Color getColor() {
		return model.getColor();
	}

	/**
	 * Shows the colour in the model, the wheel, the slider and every field.
	 */
	public void setSelectedColor(Color c_) {
		setColor(this, c_);
		updateFields(this, c_, ChangeSource.palette);
	}

	/** Told of Update, Reset and Refresh, with the button's event. */
	public void addActionListener(ActionListener l_) {
		listenerList.add(ActionListener.class, l_);
	}

	private void fire(ActionEvent a_) {
		for (ActionListener l : listenerList.getListeners(ActionListener.class))
			l.actionPerformed(a_);
	}

	public static int[] probe() {
		return probe;
	}

	public static void setProbe(int[] value) {
		probe = value;
	}

	static boolean isUpdating(ColorPicker p_) {
		return p_.updating;
	}

	static Model getModel(ColorPicker p_) {
		return p_.model;
	}

	static void setColor(ColorPicker p_, Color c_) {
		p_.currentColor = c_;
		p_.model.setColor(c_);
		p_.preview.setBackground(c_);
	}

	static Color getCurrentColor(ColorPicker p_) {
		return p_.currentColor;
	}

	/**
	 * Writes the colour into the wheel, the slider and the fields, except the fields it was typed
	 * in; the field listeners skip the caret events this causes.
	 */
	static void updateFields(ColorPicker p_, Color c_, ChangeSource source_) {
		p_.updating = true;
		try {
			if (source_ != ChangeSource.hexField)
				p_.hexField.setText(String.format("#%06X", c_.getRGB() & 0xFFFFFF));
			if (source_ != ChangeSource.rgbField) {
				p_.redField.setText(String.valueOf(c_.getRed()));
				p_.greenField.setText(String.valueOf(c_.getGreen()));
				p_.blueField.setText(String.valueOf(c_.getBlue()));
			}
			if (source_ != ChangeSource.hsbField) {
				float[] hsb = Color.RGBtoHSB(c_.getRed(), c_.getGreen(), c_.getBlue(), null);
				p_.hueField.setText(String.valueOf(Math.round(hsb[0] * 360) % 360));
				p_.saturationField.setText(String.valueOf(Math.round(hsb[1] * 100)));
				p_.brightnessField.setText(String.valueOf(Math.round(hsb[2] * 100)));
			}
			p_.wheel.setValue(c_);
			p_.slider.setValue(c_);
		} finally {
			p_.updating = false;
		}
	}

	static JTextField getHexField(ColorPicker p_) { return p_.hexField; }
	static JTextField getRedField(ColorPicker p_) { return p_.redField; }
	static JTextField getGreenField(ColorPicker p_) { return p_.greenField; }
	static JTextField getBlueField(ColorPicker p_) { return p_.blueField; }
	static JTextField getHueField(ColorPicker p_) { return p_.hueField; }
	static JTextField getSaturationField(ColorPicker p_) { return p_.saturationField; }
	static JTextField getBrightnessField(ColorPicker p_) { return p_.brightnessField; }
	static ColorWheel getWheel(ColorPicker p_) { return p_.wheel; }
	static ColorSlider getSlider(ColorPicker p_) { return p_.slider; }

	static void setMode(ColorPicker p_, int mode_) {
		p_.mode = mode_;
	}

	/** Goes back to the colour of the last Update (or the first colour). */
	static void reset(ColorPicker p_, ActionEvent a_) {
		p_.setSelectedColor(p_.resetColor);
		p_.fire(a_);
	}

	static void notifyRefresh(ColorPicker p_, ActionEvent a_) {
		p_.fire(a_);
	}

	static void notifyUpdate(ColorPicker p_, ActionEvent a_) {
		p_.resetColor = p_.currentColor;
		p_.fire(a_);
	}

	/**
	 * The colour being edited; tells its change listeners when it changes.
	 */
	static class Model {
		private final EventListenerList listeners = new EventListenerList();
		private Color color;

		Color getColor() {
			return color;
		}

		void setColor(Color c_) {
			if (c_.equals(color))
				return;
			color = c_;
			ChangeEvent e = new ChangeEvent(this);
			for (ChangeListener l : listeners.getListeners(ChangeListener.class))
				l.stateChanged(e);
		}

		void addChangeListener(ChangeListener l_) {
			listeners.add(ChangeListener.class, l_);
		}

		void removeChangeListener(ChangeListener l_) {
			listeners.remove(ChangeListener.class, l_);
		}
	}
}
