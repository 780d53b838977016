package com2;

import java.io.IOException;

import com.imaging.ImageHandle;

/**
 * Closes image handles.
 */
public class ImageHandles {

    /** Closes the handle, if there is one. */
    public static void release(ImageHandle handle) {
        if (handle == null) {
            return;
        }
        try {
            handle.close();
        } catch (IOException e) {
            System.err.println("Closing an image failed: " + e);
        }
    }
}
