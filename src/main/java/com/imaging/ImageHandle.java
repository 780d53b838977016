package com.imaging;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * An open image file: its stream and the reader of its format, held until it is closed.
 */
public class ImageHandle implements Closeable {

    private final ImageInputStream stream;
    private final ImageReader reader;

    public ImageHandle(File file) throws IOException {
        stream = ImageIO.createImageInputStream(file);
        Iterator<ImageReader> readers = stream != null ? ImageIO.getImageReaders(stream) : null;
        if (readers == null || !readers.hasNext()) {
            if (stream != null) stream.close();
            throw new IOException("Not an image file: " + file);
        }
        reader = readers.next();
        reader.setInput(stream);
    }

    /** Reads the file's first image. */
    public BufferedImage read() throws IOException {
        return reader.read(0);
    }

    @Override
    public void close() throws IOException {
        reader.dispose();
        stream.close();
    }
}
