/*
 * Opens the first file dropped onto a ChildTreeController, passing true to openFile, and ignores
 * the rest; an empty drop returns false. Acceptance follows the owner's dropEnabled field.
 */
package com2;

import java.io.File;
import java.util.List;

/** item transfer handler **/
class ItemTransferHandler extends FileTransferHandler{
    final ChildTreeController owner;
    ItemTransferHandler(ChildTreeController owner){
        super();
        this.owner=owner;
    }
    @Override
    public boolean isImportEnabled(){
        return owner.dropEnabled;
    }
    @Override
    public boolean importFiles(List<File> files){
        if (files.size()>0){
            owner.openFile(files.get(0),true);
            return true;
        }
        return false;
    }
}
