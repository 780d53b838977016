package com2;

import javax.swing.JComponent;
import javax.swing.plaf.UIResource;

public class ViewportScrollPaneLayoutUIResource extends ViewportScrollPaneLayout implements UIResource{
    /**@param target the component laid over the viewport**/
    public ViewportScrollPaneLayoutUIResource(JComponent target){
        super(target);
    }
}
