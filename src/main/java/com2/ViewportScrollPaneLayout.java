package com2;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.ScrollPaneLayout;

/** scroll pane layout that places the given component over the viewport bounds and on top of the other children**/
public class ViewportScrollPaneLayout extends ScrollPaneLayout{
    /** the component laid over the viewport **/
    private final JComponent target;
    public ViewportScrollPaneLayout(JComponent target){
        this.target=target;
    }
    @Override
    public void layoutContainer(Container parent){
        super.layoutContainer(parent);
        target.setBounds(new Rectangle(viewport.getBounds()));
        parent.setComponentZOrder(target,0);
    }
}
