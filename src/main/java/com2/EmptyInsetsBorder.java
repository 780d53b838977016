/*
 * Supplies empty UI-resource borders whose insets come from one padding on all sides, four
 * separate values, or an Insets object.
 */
package com2;

import java.awt.Insets;

import javax.swing.plaf.BorderUIResource;

/**empty border UI resource with the given insets**/
public final class EmptyInsetsBorder extends BorderUIResource.EmptyBorderUIResource{
    public EmptyInsetsBorder(int padding){
        super(padding,padding,padding,padding);
    }
    public EmptyInsetsBorder(int top,int left,int bottom,int right){
        super(top,left,bottom,right);
    }
    public EmptyInsetsBorder(Insets insets){
        super(insets);
    }
}
