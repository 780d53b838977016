/*
 * Shows a dropped image file in a FileTreeView. The list is scanned in order, and the first file
 * whose name ImageConverter accepts as an image goes to setFile. A null list, or no image found,
 * returns false.
 */
package com2;

import java.io.File;
import java.util.List;

class SingleFileTransferHandler extends FileTransferHandler{
    final FileTreeView owner;
    SingleFileTransferHandler(FileTreeView owner){
        super();
        this.owner=owner;
    }
    @Override
    public boolean importFiles(List<File> files){
        boolean preventInfiniteLoop=FileTreeView.isRestricted();
        if (files!=null){
            for (File file:files){
                if (ImageConverter.isImageFile(file.getName())){
                    owner.setFile(file);
                    return true;
                }else if (preventInfiniteLoop){break;}
            }
        }
        return false;
    }
}
