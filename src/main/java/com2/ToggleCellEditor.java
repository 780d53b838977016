/*
 * Sets a click count of 3, leaves active false and installs a ToggleBinding handler; the three
 * static read methods all return the same component field.
 */
package com2;

import javax.swing.JComponent;

/**
 * Editor de célula baseado em CellEditorBase
 */
public class ToggleCellEditor extends CellEditorBase<TextEditorView>
{	
	public ToggleCellEditor()
	{	this.clickCount = 3;

		this.active = false;

		// Instala o handler
		this.handler = new ToggleBinding(this);
	}
	static JComponent readComponentAlt(ToggleCellEditor editor) {
		return editor.component;
	}
	static JComponent readComponent(ToggleCellEditor editor) {
		return editor.component;
	}	
	static JComponent readComponentLast(ToggleCellEditor editor) {
		return editor.component;
	}
}
