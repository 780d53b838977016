package com2;

import javax.swing.JComponent;

import com.editor.CellEditorSupport;

/**
 * Editor de célula baseado em CellEditorSupport
 */
public class ToggleCellEditor extends CellEditorSupport<TextEditorView>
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
