/*
 * Lets files dropped onto a FileItemContainer be added to it; whether a drop is accepted follows
 * the container's dropEnabled field, read on every check.
 */
package com2;

import java.io.File;
import java.util.List;

class ContainerTransferHandler extends FileTransferHandler{
    final FileItemContainer owner;
    ContainerTransferHandler(FileItemContainer owner){
        super();
        this.owner=owner;
    }
    @Override
    public boolean isImportEnabled(){
        return owner.dropEnabled;
    }
    @Override
    public boolean importFiles(List<File> files){
        owner.addFiles(files);
        return true;
    }
}
