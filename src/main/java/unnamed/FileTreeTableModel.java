package unnamed;

import com2.FileTableModel;
import com2.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileTreeTableModel extends FileTableModel{
	private static final long serialVersionUID=4874938383144465586L;
	String[] columnNames2;
	private ArrayList<Object> rows=new ArrayList<Object>();
	DirNode root; 
	boolean showHeaders=true;
	boolean editArmed=false;
	boolean editable;
	int sortMode;
	Filter<FileItem> filter;
	
	public FileTreeTableModel(boolean showHeaders){
		super();
		editable=true;
		this.showHeaders=showHeaders;
		if (showHeaders){
			columnNames2=new String[]{columnName4, columnName1, columnName3, columnName2};
		}
		else{
			columnNames2=new String[]{columnName4, columnName1, columnName3, columnName2, columnName5, columnName0};
		}
		
	}
	@Override
	public String getColumnHeader(int columnIndex){
		return this.columnNames2[columnIndex];
	}
	public void setRootNode(DirNode folder){
		this.root=folder;
		rows.clear();
		
		if (!folder.isFiltered()){
			rows.addAll(folder.getDirectories());
			rows.addAll(folder.getFiles());
		}
		else{
			if (sortMode != FileChooserResult.DIRECTORIES_ONLY){
			rows.addAll(folder.getDirectories());
				List<FileItem> files=folder.getFiles();
				if (filter != null){
					for (FileItem fi:files){
						if (filter.accept(fi)){
							rows.add(fi);
						}
					}
				}
				else{
					rows.addAll(files);
				}
			}
			else{
				for (DirNode d:folder.getDirectories()){
					File f=d.getFile();
					if (f.isDirectory()&&!f.isFile()&&f.exists()){
						rows.add(d);
					}
				}
				
			}
		}
		fireTableDataChanged();
	}
	public int indexOfName(String name){
		int ret=-1;
		int index=0;
		Iterator<Object> iter=rows.iterator();
		while (iter.hasNext()){
			String fileName=null;
			Object item=iter.next();
			if (item.getClass().equals(DirNode.class)){
				fileName=((DirNode)item).getName();
			}
			else if (item.getClass().equals(FileItem.class)){
				fileName=((FileItem)item).getName();
			}
			if (fileName.equals(name)){
				ret=index;
				break;
			}
			index=index+1;
		}
		return ret;
	}
	public void armEdit(){
		this.editArmed=true;
	}
	public void addItem(FileItem item){
		rows.add(item);
		this.fireTableRowsInserted(rows.size()-1, rows.size()-1);
	}@Override
	public boolean isCellEditable(int rowIndex,int columnIndex){
		if (!this.editable) return false;
		if (columnIndex==0 && this.editArmed){
			this.editArmed=false;
			return true;
		}
		return false;
	}@Override
	public void setValueAt(Object value,int rowIndex,int colIndex){
		super.setValueAt(value, rowIndex, colIndex);
		
	}@Override
	public int getRowCount(){
		return this.rows.size();
	}@Override
	public int getColumnCount(){
		return this.columnNames2.length;
	}
	public Object getRowAt(int index){
		if (index >-1){
			return rows.get(index);
		}
		else return null;
	}
	public void removeItem(Object item){
		this.rows.remove(item);
	}
	public void fireRowUpdated(int rowIndex){
		for (int i=0; i <this.columnNames2.length; i++){
			this.fireTableCellUpdated(rowIndex, i);
		}
	}
	@Override
	public Object getValueAt(int rowIndex,int colIndex){
		return rows.get(rowIndex);
	}
	@Override
	public String getColumnName(int columnIndex){
		return columnNames2[columnIndex];
	}
	public DirNode getRootNode() {
		return root;
	}
	public void setRoot(DirNode root) {
		this.root = root;
	}
	public int getSortMode() {
		return sortMode;
	}
	public void setSortMode(int sortMode) {
		this.sortMode = sortMode;
	}
	public boolean isEditable() {
		return editable;
	}
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	public Filter<FileItem> getFilter() {
		return filter;
	}
	public void setFilter(Filter<FileItem> filter) {
		this.filter = filter;
	}
	public static String columnName4;
	 static{
		 String[] decoded=new String[6];
		 int count=0;
		 String packed="";
		 int packedLength="".length();
		 int chunkLength=6;
		 int key=61;
		 int pos=-1;
		 boolean lastPart=false;
		 while(true){
			 pos++;
			 char[] chars=packed.substring(pos, pos+chunkLength).toCharArray();
			 int index=0;
			 // a chunk of at most one char is decoded before the length is checked
			 do{
				 int mask;
				 switch(index%7){
				 case 0: mask=5; break;
				 case 1: mask=76; break;
				 case 2: mask=123; break;
				 case 3: mask=72; break;
				 case 4: mask=95; break;
				 case 5: mask=104; break;
				 default: mask=8; break;
				 }
				 chars[index]^=key^mask;
				 index++;
			 }while(index<chars.length);
			 decoded[count++]=new String(chars).intern();
			 pos+=chunkLength;
			 if(pos<packedLength){
				 // the length of the next chunk follows the current chunk
				 chunkLength=packed.charAt(pos);
				 continue;
			 }
			 if(lastPart) break;
			 packed="";
			 packedLength="".length();
			 chunkLength=3;
			 key=14;
			 pos=-1;
			 lastPart=true;
		 }
			columnName4=decoded[4];
			columnName1=decoded[1];
			columnName3=decoded[3];
			columnName2=decoded[2];
			columnName5=decoded[5];
			columnName0=decoded[0];
	 }
	 public static String columnName1;
	 public static String columnName3;
	 public static String columnName2;
	 public static String columnName5;
	 public static String columnName0;
}
