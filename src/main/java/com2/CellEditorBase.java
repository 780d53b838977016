package com2;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreeCellEditor;

import com.ui.CustomComboBoxUI;

/**
 * Classe base de editor de célula para tabelas e árvores.
 */
public class CellEditorBase<C extends JComponent> 
	extends AbstractCellEditor 
	implements TableCellEditor, TreeCellEditor 
{
	// Informações de montagem do controle
	protected C component; // Componente a ser usado como editor
	protected EditorAdapter handler; // Ligação entre o editor da célula e o componente
	protected int clickCount = EditorDefaults.CLICK_COUNT; // Contagem de cliques para ativar a edição
	protected boolean active; // Estado definido pelas subclasses
	
	/**
	 * Construtor vazio para subclasses
	 */
	public CellEditorBase() { 
		/* Nada a fazer */
	}

	/**
	 * Constrói usando um TextField
	 */
	public CellEditorBase(JTextField tf)
	{	install((C) tf);
	}

	/**
	 * Constrói usando um CheckBox
	 */
	public CellEditorBase(JCheckBox cb)
	{	install((C) cb);
	}

	/**
	 * Constrói usando um ComboBox
	 */
	public CellEditorBase(JComboBox cb)
	{	install((C) cb);
	}
	
	/**
	 * Instala o componente e seu controle de ligação
	 */
	protected void install(C component)
	{	this.component = component; 
	
		if ( component instanceof JTextField )
		{	JTextField tf = (JTextField) component;
			
			handler = new TextFieldBinding2(this, tf);
			tf.addActionListener(handler);
		}
		else if ( component instanceof JCheckBox )
		{	JCheckBox cb = (JCheckBox) component;
		
			handler = new CheckBoxBinding2(this, cb);
			cb.addActionListener(handler);
			cb.setRequestFocusEnabled(false);
		}
		else if ( component instanceof JComboBox )
		{	JComboBox cb = (JComboBox) component;
			
			if ( cb.getUI() instanceof CustomComboBoxUI )
			{	CustomComboBoxUI ui = (CustomComboBoxUI) (cb.getUI());
				ui.setRendererMode(false);				
			}
			
			// Marca o combo com a propriedade de cliente
			cb.putClientProperty(clientPropertyKey, Boolean.TRUE);
						
			handler = new ComboBoxBinding2(this, cb);
			cb.addActionListener(handler);			
		}
	}

	/**
	 * Retorna o componente
	 */
	public Component getComponent()
	{	return component;
	}
	
	/**
	 * Define o número de cliques que ativa a edição
	 */
	public void setClickCount(int clickCount)
	{	this.clickCount = clickCount;
	}
	
	/**
	 * Retorna o número de cliques que ativa a edição
	 */
	public int getClickCount() 
	{	return clickCount;
	}
	
	//==========================================================================
	// CellEditor 
	//==========================================================================
	
	/**
	 * Retorna o valor do editor
	 */
	public Object getCellEditorValue()
	{	return handler.getValue();
	}
	
	/**
	 * Verifica se a célula é editável
	 */
	public boolean isCellEditable(EventObject evt)
	{	return handler.isStartEvent(evt); 
	}

	/**
	 * Verifica se a célula deve ser selecionada
	 */
	public boolean shouldSelectCell(EventObject anEvent) 
	{	return handler.isSelectionEvent(anEvent);
	}
	
	/**
	 * Chamado para encerrar a edição; retorna o resultado do handler
	 */
	public boolean stopCellEditing() 
	{	return handler.startEditing();
	}

	/**
	 * Chamado para informar o editor que a edição foi cancelada
	 */
	public void cancelCellEditing() 
	{	handler.stopEditing();
	}

	//==========================================================================
	// TreeCellEditor - Implementação
	//==========================================================================
	
	/**
	 * Retorna o único componente desse editor com o valor atribuído
	 */
	public Component getTreeCellEditorComponent(
		JTree tree, 
		Object value,
		boolean isSelected,
		boolean expanded,
		boolean leaf,
		int row) 
	{	handler.setValue(value);
		return component;
	}
	
	//==========================================================================
	// TableCellEditor - Implementação
	//==========================================================================
	
	/**
	 * Retorna o único componente desse editor com o valor atribuído
	 */
	public Component getTableCellEditorComponent(JTable table,
		Object value,
		boolean isSelected, int row, int column) 
	{	
		handler.setValue(value);		
		return component;
	}

	// Dispara o evento de fim de edição
	static void stopEditing(CellEditorBase instance)
	{	instance.fireEditingStopped(); 		
	}

	// Dispara o evento de cancelamento da edição
	static void cancelEditing(CellEditorBase instance)
	{	instance.fireEditingCanceled(); 		
	}
	
	private static final String clientPropertyKey = new String(clientPropertyKey_I()).intern();	
	// Decodifica a chave; o primeiro caractere é sempre processado
	private static char[] clientPropertyKey_I() {
		char[] chars = "".toCharArray();
		int key = 106;
		int k = 0;
		do {
			chars[k] ^= (key ^ clientPropertyKey_II()[k % 7]);
			k++;
		} while (k < chars.length);
		return chars;
	}	
	private static char[] clientPropertyKey_II() {
		return new char[] {60, 94, 20, 55, 96, 48, 104};
	}	
}
