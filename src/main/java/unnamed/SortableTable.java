/*
 * A Swing table set up for single-row selection with no grid lines or cell spacing. applyModel
 * installs a ListTableModel and, when it has more than two columns, sets fixed widths for the
 * first eight columns and attaches a CellRenderer. It then installs the sorter built by
 * createSorter, sorts on column 2 and may add a header mouse listener. A separate selected-index
 * field is read and written through getSelectedIndex and setSelectedIndex, apart from JTable's own
 * selection model.
 */
package unnamed;

import java.awt.Dimension;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

public class SortableTable extends JTable {

	private static final long serialVersionUID = 7391521528810741913L;
	ListTableModel model;
	/**
	 * Stored selected index; it stays -1 until setSelectedIndex is called.
	 */
	int i=-1;
	int last=-1;
	boolean compact=false;
	/**
	 * The compact flag is kept here and later passed to each CellRenderer that applyModel creates.
	 */
	public SortableTable(boolean compact) {
		super();
		this.compact=compact;
		setSelectionBackground(Painter2.SELECTION_BACKGROUND);
		setSelectionForeground(Painter2.SELECTION_FOREGROUND);
		setBorder(null);
		setDragEnabled(false);
		setShowGrid(false);
		this.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		this.setIntercellSpacing(new Dimension(0,0));
		setAutoscrolls(false);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	
	/**
	 * This must run before getRowSorter is used here, because setRowSorter is called inside this
	 * method.
	 */
	public void applyModel(ListTableModel model) {
		this.model=model;
		String s=SortKeyUtil.token();
		
		super.setModel(model);
		TableColumnModel cols = this.getColumnModel();
		// A very large preferred viewport size makes an enclosing scroll pane ask for more room
		// than it can get, so it fills whatever space its layout gives it.
		setPreferredScrollableViewportSize(new Dimension(20000,10000));
		
		if (cols.getColumnCount()>2) {
			int column=0;
			int columnWidth = 100;
			// Setting the minimum, preferred and maximum widths to one value stops the user from
			// resizing the column, here fixed at 100 pixels.
			cols.getColumn(column).setPreferredWidth(columnWidth);
			cols.getColumn(column).setMinWidth(columnWidth);
			cols.getColumn(column).setMaxWidth(columnWidth);
	
			column++;
			columnWidth = 130;
			cols.getColumn(column).setPreferredWidth(columnWidth);
			cols.getColumn(column).setMaxWidth(columnWidth);
			// Column 1 can be resized between 100 and 130 pixels.
			cols.getColumn(column).setMinWidth(100);
	
			column++;
			columnWidth = 110;
			cols.getColumn(column).setPreferredWidth(columnWidth);
			cols.getColumn(column).setMinWidth(columnWidth);
			cols.getColumn(column).setMaxWidth(columnWidth);
			
			

			column++;
			columnWidth = 70;
			cols.getColumn(column).setPreferredWidth(columnWidth);
			cols.getColumn(column).setMinWidth(columnWidth);
			cols.getColumn(column).setMaxWidth(columnWidth);
			
			
			column++;
			columnWidth = 60;
			cols.getColumn(column).setPreferredWidth(columnWidth);
			cols.getColumn(column).setMinWidth(columnWidth);
			cols.getColumn(column).setMaxWidth(columnWidth);
			
			column++;
			columnWidth = 70;
			cols.getColumn(column).setPreferredWidth(columnWidth);
			cols.getColumn(column).setMinWidth(columnWidth);
			cols.getColumn(column).setMaxWidth(columnWidth);
			
			column++;
			columnWidth = 70;
			cols.getColumn(column).setPreferredWidth(columnWidth);
			cols.getColumn(column).setMinWidth(columnWidth);
			cols.getColumn(column).setMaxWidth(columnWidth);
			
			
			
			// Column 7 reuses the width of 70 left over from column 6.
			column++;
			cols.getColumn(column).setPreferredWidth(columnWidth);
			cols.getColumn(column).setMinWidth(columnWidth);
			cols.getColumn(column).setMaxWidth(columnWidth);

			
			CellRenderer renderer = new CellRenderer(compact);
	        
	        
			for (int i=0;i<cols.getColumnCount();i++) {
				
				cols.getColumn(i).setCellRenderer(renderer);
				if (s!=null) break;
			}
	
			
			
			
			
		}
		setRowSorter(createSorter());
		// On a column that is not yet the primary sort key, the first toggle sorts it ascending.
		getRowSorter().toggleSortOrder(2);
		
		JTableHeader header = getTableHeader();
		if (Environment.headerListenerEnabled()) header.addMouseListener(new HeaderMouseListener(this,header));
		
	}

	/**
	 * Builds a ListRowSorter that gives each column a ColumnComparator keyed by the model's column
	 * key.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected TableRowSorter<ListTableModel> createSorter() {
		
    	String s=SortKeyUtil.token();
        
		ListTableModel model = (ListTableModel) getModel();
        TableRowSorter sorter = new ListRowSorter(this,model);
       

      
        for (int i=0;i<model.getColumnCount();i++) {
        	String colname=model.getColumnKey(i);
        	Comparator comp=new ColumnComparator(this,colname);
		
        
        
        if (comp==null) {
        	sorter.setSortable(i, false);
        	if (s!=null) sorter.setComparator(i, comp);
        }
        else {
        	sorter.setComparator(i, comp);
        }	
        if (s!=null) break;
        }
        return sorter;
        
	}
	
	/**
	 * Returns the stored field, not the row selected in the table's selection model.
	 */
	public int getSelectedIndex() {
		return i;
	}
	
	public void setSelectedIndex(int i) {
		this.i=i;
	}
	
}
