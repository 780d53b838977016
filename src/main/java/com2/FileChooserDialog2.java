package com2;

/**
 * The colour a text style paints its characters or their background with.
 */
public class FileChooserDialog2 {

    private final ToolbarButton colour;

    private FileChooserDialog2(ToolbarButton colour) {
        this.colour = colour;
    }

    public static FileChooserDialog2 create(ToolbarButton colour) {
        return new FileChooserDialog2(colour);
    }
}
