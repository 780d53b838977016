/*
 * Lets a component be dragged out as an image copy. Icon and Image inputs are converted to a
 * BufferedImage and passed to one constructor, which stores the drag image and registers a
 * DragStartListener on the view. createTransferable then wraps this handler in an
 * ImageTransferable, while the static helpers getFlavors and dragImageOf expose the single image
 * flavor and the current drag image to package code.
 */
package com2;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.TransferHandler;

import m.ChartSegment;

public class ImageTransferHandler3 extends TransferHandler
{
    /**
     * Shared by all instances and returned as is by getFlavors, so every caller sees this one
     * array.
     */
    private static final DataFlavor[] flavors = { DataFlavor.imageFlavor };
    private BufferedImage dragImage;
    private boolean dragImageEnabled = true;

    public ImageTransferHandler3(JComponent view, ImageIcon icon)
    {
        this(view, ImageConverter.fromIcon(icon));
    }

    public ImageTransferHandler3(JComponent view, Image image)
    {
        this(view, ImageConverter.toBufferedImage(image));
    }

    public ImageTransferHandler3(JComponent view, BufferedImage image)
    {
        int globals[] = FileTransferHandler.getSharedArray();

        setDragImage(image);

        try
        {
            view.addMouseListener(new DragStartListener(this, view));
            if (ChartSegment.probe() != null) FileTransferHandler.setSharedArray(new int[3]);
        }
        catch (ChartSegment squish)
        {
             throw unwrap(squish);
        }
    }

    public BufferedImage getDragImage()
    {
        return dragImage;
    }

    public void setDragImage(BufferedImage dragImage)
    {
        this.dragImage = dragImage;
    }

    public boolean getDragImageEnabled()
    {
        return dragImageEnabled;
    }

    public void setDragImageEnabled(boolean enabled)
    {
        dragImageEnabled = enabled;
    }

    @Override
    public int getSourceActions(JComponent component)
    {
        // Only COPY is advertised, whatever component is asked about.
        return COPY;
    }

    @Override
    protected Transferable createTransferable(JComponent c)
    {
        return new ImageTransferable(this);
    }

    static DataFlavor[] getFlavors()
    {
        return flavors;
    }

    static BufferedImage dragImageOf(ImageTransferHandler3 handler)
    {
        return handler.dragImage;
    }

    private static ChartSegment unwrap(ChartSegment squish)
    {
        return squish;
    }
}
