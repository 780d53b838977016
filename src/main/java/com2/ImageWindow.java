package com2;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import com.imaging.ImageHandle;

/**
 * A window that shows an image file. Once it is closed, the file joins the history of the images
 * viewed, and the image and the open file are let go.
 */
public class ImageWindow extends JFrame {

    /** The paths of the images viewed in this run, oldest first. */
    static final List<String> history = new ArrayList<String>();

    private final File file;
    private BufferedImage image;
    private ImageHandle imageHandle;
    private ImageView imageView;

    public ImageWindow(File file) throws IOException {
        super(file.getName());
        this.file = file;
        imageHandle = new ImageHandle(file);
        try {
            image = imageHandle.read();
        } catch (IOException e) {
            ImageHandles.release(imageHandle);
            throw e;
        }
        imageView = new ImageView(image);
        add(new JScrollPane(imageView));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new ImageWindowCloseAdapter(this));
        pack();
    }

    static BufferedImage getImage(ImageWindow window) {
        return window.image;
    }

    static void setImage(ImageWindow window, BufferedImage image) {
        window.image = image;
    }

    /** An image joins the history once: when it is viewed again it keeps its place. */
    static boolean shouldAddToHistory(ImageWindow window) {
        return !history.contains(getHistoryEntry(window));
    }

    static String getHistoryEntry(ImageWindow window) {
        return window.file.getPath();
    }

    static ImageHandle getImageHandle(ImageWindow window) {
        return window.imageHandle;
    }

    static void setImageHandle(ImageWindow window, ImageHandle handle) {
        window.imageHandle = handle;
    }

    static void setImageView(ImageWindow window, ImageView view) {
        window.imageView = view;
    }
}
