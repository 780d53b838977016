/*
 * Builds a cell editor around a left-aligned TextEditorView with 4 pixels of padding, wired
 * directly rather than through install: a FileNameEditor handler receives the view's action events
 * and a CommitFocusAdapter receives its focus events.
 */
package com2;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * Editor de célula baseado em TextEditorView
 */
public class ComboEditor extends CellEditorBase<TextEditorView>
{	
	/**
	 * A click count of 3 replaces the EditorDefaults value.
	 */
	public ComboEditor()
	{	this.clickCount = 3;

		// Cria o componente do editor
		component = new TextEditorView(false);

		component.setTextAlignment(SwingConstants.LEFT); 
		
		component.setPadding(0, 4, 0, 0);

		// Instala o handler
		handler = new FileNameEditor(this);
		component.addActionListener(handler);
		component.addFocusListener(new CommitFocusAdapter(this));
	}
	
	static JComponent readComponentAlt(ComboEditor editor) {
		return editor.component;
	}
	static JComponent readComponent(ComboEditor editor) {
		return editor.component;
	}	
	static JComponent readComponentLast(ComboEditor editor) {
		return editor.component;
	}		
}
