package com2;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class RightAlignedCellEditor extends ConstructorCellEditor
{	
	/**
	 * Editor de células com alinhamento à direita
	 */
	public RightAlignedCellEditor()
	{	// Muda o componente do editor para alinhado à direita
		JTextField tf = (JTextField) getComponent();
		tf.setHorizontalAlignment(SwingConstants.RIGHT);
	}
}
