/*
 * Turns a file drop on a TextEditorField into a directory choice. Each dropped file stands for
 * itself if it is a directory, or for its parent otherwise; a matching directory becomes the
 * owner's current directory and the method returns true. A directory matches when the owner has no
 * file filter or the filter accepts it.
 */
package com2;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

import m.ChartSegment;

class DirectoryTransferHandler extends FileTransferHandler{
    final TextEditorField owner;
    DirectoryTransferHandler(TextEditorField owner){
        this.owner=owner;
    }
    @Override
    public boolean isImportEnabled(){
        return owner.dropEnabled;
    }
    @Override
    public boolean importFiles(List<File> files){
        ChartSegment[] segments=TextEditorField.getSegments();
        FileFilter fileFilter=owner.getFileFilter();
        for (File file:files){
            File directory=file.isDirectory()?file:file.getParentFile();
            if ((fileFilter==null)||fileFilter.accept(directory)){
                owner.setCurrentDirectory(directory);
                return true;
            }
            if (segments==null){
                break;
            }
        }
        return false;
    }
}
