package unnamed;

import javax.swing.table.DefaultTableModel;

class SingleColumnTableModel extends DefaultTableModel{
	private static final long serialVersionUID=1L;
	@Override
	public int getColumnCount(){
		return 1;
	}
	public void addEmptyRow(){
		super.addRow(new Object[]{
		   new FileRow(0, 0, "", "")
		});
	}
}
