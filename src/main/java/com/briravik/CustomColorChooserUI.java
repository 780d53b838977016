package com.briravik;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.colorchooser.ColorSelectionModel;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ColorChooserUI;

/**
 * The UI of {@link CustomColorChooser}: a Swatches tab and a Picker tab ({@link ColorPicker}) over a preview of
 * the selected colour and, once dialog listeners are added, OK, Preview and Cancel buttons that tell them.
 * The picker and the chooser's selection model follow each other.
 */
public class CustomColorChooserUI extends ColorChooserUI {
	private final List<DialogActionListener> dialogListeners = new ArrayList<DialogActionListener>();
	private JColorChooser chooser;
	private ColorPicker picker;
	private JTabbedPane tabs;
	private JPanel swatches, preview, buttons;
	private ChangeListener chooserListener, previewListener;
	private Color resetColor;
	private boolean updating;

	@Override
	public void installUI(JComponent c_) {
		chooser = (JColorChooser)c_;
		resetColor = chooser.getColor();
		picker = new ColorPicker(resetColor);
		ColorPicker.getModel(picker).addChangeListener(new SwatchSelectionListener(this));
		// Rows of full, pale and dark hues, then greys.
		swatches = new JPanel(new GridLayout(4, 12, 2, 2));
		for (int i = 0; i < 48; i++) {
			Color c = i < 36 ? Color.getHSBColor(i % 12 / 12f, i / 12 == 1 ? 0.4f : 1f, i / 12 == 2 ? 0.5f : 1f)
					: Color.getHSBColor(0f, 0f, (i - 36) / 11f);
			JButton b = new JButton();
			b.setBackground(c);
			b.setPreferredSize(new Dimension(18, 18));
			b.addActionListener(e_ -> chooser.setColor(c));
			swatches.add(b);
		}
		tabs = new JTabbedPane();
		tabs.addTab("Swatches", swatches);
		tabs.addTab("Picker", picker);
		preview = new JPanel();
		preview.setPreferredSize(new Dimension(64, 28));
		preview.setBackground(resetColor);
		buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(button("OK", DialogActionListener::onOk));
		buttons.add(button("Preview", DialogActionListener::onPreview));
		buttons.add(button("Cancel", DialogActionListener::onCancel));
		buttons.setVisible(!dialogListeners.isEmpty());
		JPanel south = new JPanel(new BorderLayout(8, 8));
		south.add(preview, BorderLayout.WEST);
		south.add(buttons, BorderLayout.EAST);
		chooser.setLayout(new BorderLayout(0, 8));
		chooser.add(tabs, BorderLayout.CENTER);
		chooser.add(south, BorderLayout.SOUTH);
		chooserListener = new ChooserSelectionListener(this);
		previewListener = e_ -> preview.setBackground(chooser.getColor());
		chooser.getSelectionModel().addChangeListener(chooserListener);
		chooser.getSelectionModel().addChangeListener(previewListener);
	}

	@Override
	public void uninstallUI(JComponent c_) {
		chooser.getSelectionModel().removeChangeListener(chooserListener);
		chooser.getSelectionModel().removeChangeListener(previewListener);
		chooser.removeAll();
		chooser = null;
	}

	private JButton button(String text_, BiConsumer<DialogActionListener, ActionEvent> call_) {
		JButton b = new JButton(text_);
		b.addActionListener(e_ -> {
			for (DialogActionListener l : new ArrayList<DialogActionListener>(dialogListeners))
				call_.accept(l, e_);
		});
		return b;
	}

	public boolean isPreviewVisible() { return preview.isVisible(); }
	public void setPreviewVisible(boolean v_) { preview.setVisible(v_); }

	public boolean isSwatchesVisible() { return tabs.indexOfComponent(swatches) >= 0; }
	public void setSwatchesVisible(boolean v_) {
		if (!v_)
			tabs.remove(swatches);
		else if (!isSwatchesVisible())
			tabs.insertTab("Swatches", null, swatches, null, 0);
	}

	public Color getSelectedColor() { return chooser.getColor(); }

	/**
	 * Selects the colour; {@link #reset()} goes back to it.
	 */
	public void setSelectedColor(Color c_) {
		resetColor = c_;
		chooser.setColor(c_);
	}

	public void reset() { chooser.setColor(resetColor); }

	public int getActiveTab() { return tabs.getSelectedIndex(); }
	public void setActiveTab(int i_) { tabs.setSelectedIndex(i_); }

	public void addDialogListener(DialogActionListener l_) {
		dialogListeners.add(l_);
		buttons.setVisible(true);
	}

	public void removeDialogListener(DialogActionListener l_) {
		dialogListeners.remove(l_);
		buttons.setVisible(!dialogListeners.isEmpty());
	}

	static boolean isUpdating(CustomColorChooserUI ui_) { return ui_.updating; }
	static void setUpdating(CustomColorChooserUI ui_, boolean b_) { ui_.updating = b_; }
	static ColorPicker getPicker(CustomColorChooserUI ui_) { return ui_.picker; }
	static ColorSelectionModel getSelectionModel(CustomColorChooserUI ui_) { return ui_.chooser.getSelectionModel(); }
}
