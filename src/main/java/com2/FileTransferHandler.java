/*
 * Base for the file drag-and-drop handlers. Exporting wraps the list from getFiles (by default
 * just the file from getFile) in a FileListTransferable. Importing extracts the files from a
 * dropped Transferable and passes them to importFiles. Every enabled check goes through the
 * overridable isExportEnabled and isImportEnabled, not the fields, so subclasses can take these
 * flags from their owners. The default constructor enables import and disables export, and the
 * source action starts as COPY.
 */
package com2;

import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class FileTransferHandler extends TransferHandler{
    private static int[] sharedArray;
    protected boolean exportEnabled;
    protected int sourceActionMask=COPY;
    protected boolean importEnabled;
    public FileTransferHandler(){
        this(false,true);
    }
    public FileTransferHandler(boolean exportEnabled,boolean importEnabled){
        setExportEnabled(exportEnabled);
        setImportEnabled(importEnabled);
    }
    public boolean isExportEnabled(){
        return exportEnabled;
    }
    public void setExportEnabled(boolean exportEnabled){
        this.exportEnabled=exportEnabled;
    }
    public int getSourceActionMask(){
        return sourceActionMask;
    }
    public void setSourceActionMask(int sourceActionMask){
        this.sourceActionMask=sourceActionMask;
    }
    @Override
    public int getSourceActions(JComponent c){
        return getSourceActionMask();
    }
    @Override
    protected Transferable createTransferable(JComponent c){
        if (isExportEnabled()){
            List<File> files=getFiles();
            // A null transferable tells Swing there is nothing to drag; a null or empty list from
            // getFiles gives that result.
            return (files!=null)&&(files.size()>0)?new FileListTransferable(files):null;
        }else{
            return null;
        }
    }
    public List<File> getFiles(){
        File file=getFile();
        return (file!=null)?Arrays.asList(new File[]{file}):null;
    }
    public File getFile(){
        return null;
    }
    public boolean isImportEnabled(){
        return importEnabled;
    }
    public void setImportEnabled(boolean importEnabled){
        this.importEnabled=importEnabled;
    }
    @Override
    public boolean canImport(TransferSupport ts){
        return isImportEnabled();
    }
    @Override
    public boolean importData(final TransferSupport ts){
        // Only real drops are imported, so paste and other non-drop transfers return false;
        // importTransferable checks isImportEnabled again for callers that reach it directly.
        return ts.isDrop()&&importTransferable(ts.getTransferable());
    }
    public boolean importTransferable(Transferable t){
        return isImportEnabled()&&importFiles(TransferUtils.extractFiles(t));
    }
    public boolean importFiles(List<File> files){
        return true;
    }
    public static void setSharedArray(int[] sharedArray){
        FileTransferHandler.sharedArray=sharedArray;
    }
    public static int[] getSharedArray(){
        return sharedArray;
    }
    static{
        if (getSharedArray()==null){
            setSharedArray(new int[1]);
        }
    }
}
