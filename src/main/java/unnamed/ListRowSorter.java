package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableRowSorter;

class ListRowSorter extends TableRowSorter<ListTableModel>{
	final SortableTable owner;
	ListRowSorter(SortableTable owner,ListTableModel model){
		super(model);
		this.owner=owner;
	}
	private RowSorter.SortKey invertSortKey(RowSorter.SortKey key){
		if(key.getSortOrder()==SortOrder.ASCENDING)
			return new RowSorter.SortKey(key.getColumn(),SortOrder.DESCENDING);
		else return new RowSorter.SortKey(key.getColumn(),SortOrder.ASCENDING);
	}
	@Override
	public void toggleSortOrder(int column){
		owner.last=owner.i;
		owner.i=column;
		SortOrder currentOrder;
		currentOrder=SortOrder.ASCENDING;
		if(column==4||column==5||column==6||column==7) currentOrder=SortOrder.DESCENDING;
		if(column<0||column>=this.getModelWrapper().getColumnCount())
			throw new IndexOutOfBoundsException(columnRangeMessage);
		if(isSortable(column)){
			List<RowSorter.SortKey> keys=new ArrayList<RowSorter.SortKey>(getSortKeys());
			int keyIndex=-1;
			for(int keyC=keys.size()-1;keyC>=0;keyC--){
				if(keys.get(keyC).getColumn()==column){
					keyIndex=keyC;
					break;
				}
			}
			if(keyIndex==-1){
				RowSorter.SortKey skey;
				skey=new RowSorter.SortKey(column,currentOrder);
				keys.add(0, skey);
			}
			else if(keyIndex==0){
				RowSorter.SortKey skey=invertSortKey(keys.get(0));
				keys.set(0, skey);
			}
			else{
				keys.remove(keyIndex);
				RowSorter.SortKey skey=new RowSorter.SortKey(column,currentOrder);
				keys.add(0, skey);
			}
			if(keys.size()>getMaxSortKeys()) keys=keys.subList(0, getMaxSortKeys());
			setSortKeys(keys);
		}
	}
	private static final String columnRangeMessage;
	static {
		char[] chars="".toCharArray();
		int index=0;
		// a string of at most one char is decoded before the length is checked
		do{
			int mask;
			switch(index%7){
			case 0: mask=6; break;
			case 1: mask=91; break;
			case 2: mask=57; break;
			case 3: mask=124; break;
			case 4: mask=73; break;
			case 5: mask=49; break;
			default: mask=84; break;
			}
			chars[index]^=58^mask;
			index++;
		}while(index<chars.length);
		columnRangeMessage=new String(chars).intern();
	}
}
