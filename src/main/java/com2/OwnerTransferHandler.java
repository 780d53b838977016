/*
 * Adds dropped files to a FocusSource and reports success when the owner then holds at least one
 * file, so a drop onto an owner that already has files also returns true.
 */
package com2;

import java.io.File;
import java.util.List;

class OwnerTransferHandler extends FileTransferHandler{
    final FocusSource owner;
    OwnerTransferHandler(FocusSource owner){
        super();
        this.owner=owner;
    }
    @Override
    public boolean isImportEnabled(){
        return FocusSource.isDropEnabled(owner);
    }
    @Override
    public boolean importFiles(List<File> files){
        owner.addFiles(files);
        return owner.getFiles().size()>0;
    }
}
