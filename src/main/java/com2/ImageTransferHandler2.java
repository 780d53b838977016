/*
 * Loads dropped image files into an ImageViewer. A file is shown when ImageConverter recognises
 * its name as an image. The method returns true only if at least one image was set, and with no
 * viewer nothing is imported.
 */
package com2;

import java.io.File;
import java.util.List;

import javax.swing.ImageIcon;

public class ImageTransferHandler2 extends FileTransferHandler{
    private ImageViewer imageView=null;
    
    public ImageTransferHandler2(ImageViewer imageView){
        this.imageView=imageView;
    }
    @Override
    public boolean importFiles(List<File> files){
        int[] flags=ImageDisplay.getFlags();
        boolean imported=false;
        if (imageView!=null){
            for (File file:files){
                if (ImageConverter.isImageFile(file.getName())){
                    imageView.setImage(new ImageIcon(file.getAbsolutePath()));
                    imported=true;
                }
                if (flags==null){
                    break;
                }
            }
        }
        return imported;
    }
}
