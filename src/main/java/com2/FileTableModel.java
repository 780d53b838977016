package com2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class FileTableModel extends AbstractTableModel implements FileColumns{
    private static final String fileColumnKey="";
    private List<File> files;
    private List<String> columnNames;
    /**Creates an empty table model using the default columns.**/
    public FileTableModel(){
        this(new ArrayList<File>(),CollectionUtils.copyOf((Collection)DEFAULT_COLUMNS));
    }
    /**Creates and empty table mode using the specified columns.
     * @param columnKeys the keys for a list of default headers for the table **/
    public FileTableModel(String... columnKeys){
        this(new ArrayList<File>(),Arrays.asList(columnKeys));
    }
    /**Creates and empty table mode using the specified columns.
     * @param columnKeys the keys for a list of default headers for the table **/
    public FileTableModel(List<String> columnKeys){
        this(new ArrayList<File>(),columnKeys);
    }
    /**Creates a table model for the given files.
     * @param files the files of this table model **/
    public FileTableModel(Collection<File> files,String... columnKeys){
        this(files,Arrays.asList(columnKeys));
    }
    /**Creates a table model for the given files.
     * @param files the files of this table model **/
    public FileTableModel(Collection<File> files,List<String> columnKeys){
        columnNames=columnKeys;
        this.files=new java.util.ArrayList<File>(files);
    }
    /**sets the model files and fires a table data changed event
     * @param files the files to display**/
    public void setFiles(Collection<File> files){
        this.files.clear();
        this.files.addAll(files);
        fireTableDataChanged();
    }
    /**adds the given files to the model and fires a rows inserted event
     * @param files the files to display**/
    public void addFiles(Collection<File> files){
        if (files.size()>0){
            int currentSize=this.files.size();
            this.files.addAll(files);
            fireTableRowsInserted(currentSize,currentSize+files.size()-1);
        }
    }
    /**Searches a file.
     * @param file the file the index is required for
     * @return the index of the file **/
    public int indexOfFile(File file){
        return files.indexOf(file);
    }
    /**Gets the file of the specified row.
     * @param row the row to retrieve the file from.
     * @return the file of the specified row.**/
    public File getFile(int row){
        return files.get(row);
    }
    /**sets the column model and fires a structure changed event to rather reinitialize the table
     * @param columnKeys the column Keys of this table model **/
    public void setColumnNames(List<String> columnKeys){
        columnNames=columnKeys;
        fireTableStructureChanged();
    }
    /**Gets the column key at the specified column index.
     * @param columnIndex the index of the column to get the column key for
     * @return the column key for the given index.**/
    public String getColumnHeader(int columnIndex){
        return columnNames.get(columnIndex);
    }
    /**Determines whether the column with the given key exists
     * @param columnKey the column key to check
     * @return <code>true</code> if the given column key exists in this table model; <code>false</code> otherwise.**/
    public boolean hasColumn(String columnKey){
        return columnNames.contains(columnKey);
    }
    /**Determines the index of the column with the given key
     * @param columnKey the column key to check
     * @return the index of the given column key; <code>-1</code> if it does't exist**/
    public int indexOfColumn(String columnKey){
        return columnNames.indexOf(columnKey);
    }
    @Override
    public String getColumnName(int column){
        return Localizer.translate(columnNames.get(column));
    }
    @Override
    public int getRowCount(){
        return files.size();
    }
    @Override
    public int getColumnCount(){
        return columnNames.size();
    }
    @Override
    public Object getValueAt(int rowIndex,int columnIndex){
        return files.get(rowIndex);
    }
    @Override
    public Class<?> getColumnClass(int columnIndex){
        return File.class;
    }
    @Override
    public boolean isCellEditable(int row,int column){
        return getColumnHeader(column).equals(fileColumnKey)&&FileUtils2.isEditable(getFile(row));
    }
}
