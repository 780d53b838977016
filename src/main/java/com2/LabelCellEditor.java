/*
 * Edits table cells with an opaque, unfocusable, centred CellLabel that starts editing on a single
 * click and takes the table's selection background each time it is handed out for a cell.
 */
package com2;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public class LabelCellEditor extends CellEditorBase<CellLabel>
{		
	/**
	 * Constrói um editor padrão para Labels
	 */
	public LabelCellEditor() {
		super(createLabel());
		setClickCount(1);
	}
	
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// This is set on every call, after the base has stored the value, so the label matches the
		// table's current selection colour; the label is opaque, so this background is painted.
		c.setBackground(table.getSelectionBackground());
		return c;
	}
	
	/**
	 * Cria um label com as definições padrão
	 */
	private static CellLabel createLabel() {		
		CellLabel result = new CellLabel();
		result.setHorizontalAlignment(SwingConstants.CENTER);
		boolean rolloverIsOn = false;
		result.setRollover(rolloverIsOn);
		result.setOpaque(true);
		result.setFocusable(false);
		int top = 0, left = 12, right = 12;		
		result.setTopInset(top);
		result.setLeftInset(left);
		result.setRightInset(right);
		return result;
	}
}
