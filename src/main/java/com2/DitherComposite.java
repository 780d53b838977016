/*
 * A Composite whose contexts draw with the stored offset; equals and hashCode ignore that offset,
 * so any two instances compare equal and hash alike.
 */
package com2;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

public final class DitherComposite implements Composite {

    private int offset;

    public DitherComposite(int offset) {
        this.offset = offset;
    }

    @Override
    public CompositeContext createContext(
        ColorModel srcColorModel,
        ColorModel dstColorModel,
        RenderingHints hints
    ) {
        // The source and destination color models go to the context, whose constructor keeps only
        // the offset.
        return new DitherContext(offset, srcColorModel, dstColorModel);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DitherComposite)) return false;
        return true;
    }
}
