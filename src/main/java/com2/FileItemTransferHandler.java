/*
 * Handles drag and drop for a single FileItem. The export right and drag action come from the
 * enclosing FileItemContainer when the item sits in one, otherwise from the item itself. Drops go
 * to TransferUtils.importFiles.
 */
package com2;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.TransferHandler;

class FileItemTransferHandler extends FileTransferHandler{
    private static final String actionCommand="";
    final File file;
    final FileItem owner;
    FileItemTransferHandler(FileItem owner,boolean exportEnabled,boolean importEnabled,File file){
        super(exportEnabled,importEnabled);
        this.owner=owner;
        this.file=file;
    }
    @Override
    public boolean isExportEnabled(){
        Container parent=owner.getParent();
        return parent instanceof FileItemContainer?((FileItemContainer)parent).isDragEnabled():owner.isDragEnabled();
    }
    @Override
    public int getSourceActionMask(){
        Container parent=owner.getParent();
        return parent instanceof FileItemContainer?((FileItemContainer)parent).getDragAction():owner.getDragAction();
    }
    @Override
    public File getFile(){
        // A move from inside a container makes the owner perform an action before the file is
        // handed over; a copy, or a parent that is not a container, skips it.
        if (getSourceActionMask()==MOVE&&owner.getParent() instanceof FileItemContainer){
            owner.performAction(new ActionEvent(owner,0,actionCommand),false);
        }
        return file;
    }
    @Override
    public boolean importData(TransferSupport ts){
        return TransferUtils.importFiles(owner,ts);
    }
}
