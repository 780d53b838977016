package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

public class StringTableModel extends AbstractTableModel{
	private static final long serialVersionUID=2267856423317178816L;
	private ArrayList<String> rows=new ArrayList<String>();
	String[] columnNames;
	Class<?>[] columnClasses={Object.class};
	StringTableModel(){
		columnNames=new String[]{""};
	}
	@Override
	public synchronized Object getValueAt(int rowIndex,int columnIndex){
		String retval=null;
		if(rowIndex<rows.size()){
			retval=rows.get(rowIndex);
		}
		return retval;
	}
	public int indexOfRow(String name){
		int index=0;
		Iterator<String> iterator=rows.iterator();
		while(iterator.hasNext()){
			String next=iterator.next();
			if(!name.equals(next)) index++;
			else break;
		}
		return index;
	}
	@Override
	public void setValueAt(Object value,int rowIndex,int columnIndex){
		fireTableCellUpdated(rowIndex, columnIndex);
	}
	@Override
	public synchronized int getRowCount(){
		return rows.size();
	}
	@Override
	public int getColumnCount(){
		return columnNames.length;
	}
	@Override
	public String getColumnName(int columnIndex){
		return columnNames[columnIndex];
	}
	@Override
	public Class<?> getColumnClass(int columnIndex){
		return columnClasses[columnIndex];
	}
	@Override
	public boolean isCellEditable(int rowIndex,int columnIndex){
		return false;
	}
	public ArrayList<String> getRows() {
		return rows;
	}
	public void setRows(ArrayList<String> rows) {
		this.rows = rows;
	}
	
}
