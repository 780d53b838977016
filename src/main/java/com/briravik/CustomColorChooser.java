/*
 * A JColorChooser that hands all of its preview, swatch, color, tab and dialog-listener work to an
 * installed CustomColorChooserUI. updateUI installs that UI, and every accessor reaches it through
 * getChooserUI. The static showDialog helpers build a ColorDialog, optionally seed its color, show
 * it and read back the result.
 */
package com.briravik;

import com.TypeLoader;
import com2.LookAndFeelSupport;
import com2.Tag;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JColorChooser;
import javax.swing.colorchooser.ColorSelectionModel;

import unnamed.ErrorReporter;

public class CustomColorChooser extends JColorChooser implements Tag {
	public CustomColorChooser() {
		super();
	}
	
	public CustomColorChooser(Color c_) {
		super(c_);
	}

	public CustomColorChooser(ColorSelectionModel m_) {
		super(m_);
	}
	
	public boolean   isPreviewVisible()    { return getChooserUI().isPreviewVisible(); }
	public void        setPreviewVisible(boolean v_) { getChooserUI().setPreviewVisible(v_); }
	public boolean isSwatchesVisible() { return getChooserUI().isSwatchesVisible(); }
	public void       setSwatchesVisible(boolean v_) {  getChooserUI().setSwatchesVisible(v_); }
	
	public Color getSelectedColor() { return getChooserUI().getSelectedColor(); }
	public void  setSelectedColor(Color c_) { getChooserUI().setSelectedColor(c_); }
	
	public void reset() { getChooserUI().reset(); }
	public void setActiveTab(int i_) { getChooserUI().setActiveTab(i_); }
	public int getActiveTab() { return getChooserUI().getActiveTab(); }
	
	public void addDialogListener(DialogActionListener f_) {
		getChooserUI().addDialogListener(f_);
	}
	public void removeDialogListener(DialogActionListener f_) {
		getChooserUI().removeDialogListener(f_);
	}
	
	/**
	 * The cast throws ClassCastException if a UI of another type is installed, and every
	 * delegating method goes through here.
	 */
	public CustomColorChooserUI getChooserUI() {
		return (CustomColorChooserUI)super.getUI();
	}
	
	@Override
	public void updateUI() {
		int[] flags = ColorPicker.probe();
 		if (getUI()==null || !(getUI() instanceof CustomColorChooserUI)) {
			// The UI class named by LookAndFeelSupport.CHOOSER_UI is created reflectively with no
			// arguments. If that fails for any reason, the error is reported and a plain
			// CustomColorChooserUI is installed instead.
			try {
				setUI((CustomColorChooserUI)TypeLoader.createInstance(LookAndFeelSupport.CHOOSER_UI, new Object[0]));
				return;
			} catch(Throwable t_) {
				ErrorReporter.report(this,t_);
				setUI(new CustomColorChooserUI());
				if (flags != null)
					return;
			}
	 	}
		// Reached when a CustomColorChooserUI is already installed; the same UI is set again
		// rather than replaced.
		setUI(getUI());
	}
	
	public static Color showDialog(Component c_) {
		return showDialog(c_,null,null);
	}
	
	public static Color showDialog(Component c_, String s_) {
		return showDialog(c_,s_,null);
	}
	
	public static Color showDialog(Component c_, Color c2_) {
		return showDialog(c_,null,c2_);
	}

	/**
	 * A null initial color leaves the dialog's own starting color in place. The selected color is
	 * returned only when getResult() is 0, and any other result yields null.
	 */
	public static Color showDialog(Component c_, String s_, Color c2_) {
		ColorDialog ccd_ = new ColorDialog(c_,s_);
		if (c2_ != null)
			ccd_.setInitialColor(c2_);
		ccd_.setVisible(true);
		if (ccd_.getResult()==0)
			return ccd_.getSelectedColor();
		else
			return null;
	}	
}
