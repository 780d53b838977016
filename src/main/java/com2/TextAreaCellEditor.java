/*
 * Cell editor built on a PopupPanel that selects all its text on focus, reports editor events
 * through a DateEditorListener and uses a DateBinding2 handler; the inner text field gets
 * alignment 0, no inset and only the second of its four border flags set.
 */
package com2;

import javax.swing.JComponent;

import m.ChartSegment;

/**
 * Editor de células baseado em PopupPanel
 */
public class TextAreaCellEditor extends CellEditorBase<PopupPanel>
{	
	/**
	 * Constrói o editor
	 */
	public TextAreaCellEditor()
	{	component = new PopupPanel(false);
	
		int mode = ConstructorCellEditor.probeMode();
		component.setSelectAllOnFocus(true);		

		component.addEditorListener(new DateEditorListener(this));

		EditField field = component.getTextField();
		field.setAlignment(0);
		field.setInset(0);
		field.setBorderSides(false, true, false, false);

		// Instala o handler
		handler = new DateBinding2(this);

		// The local mode is 0 only when ConstructorCellEditor's mode was set to a nonzero value
		// before this constructor ran.
		if (mode == 0)
			ChartSegment.setState(new String[1]);
	}
	
	static JComponent readComponent(TextAreaCellEditor editor) {
		return editor.component;
	}	
	static JComponent readComponentLast(TextAreaCellEditor editor) {
		return editor.component;
	}
	static JComponent readComponentAlt(TextAreaCellEditor editor) {
		return editor.component;
	}		
}
