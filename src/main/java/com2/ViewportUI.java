/*
 * Installs viewports with the scroll mode from ScrollSettings and the shared setup from
 * ComponentHelper, both applied after BasicViewportUI's own installation.
 */
package com2;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicViewportUI;

import m.ChartSegment;

public class ViewportUI extends BasicViewportUI{
    @SuppressWarnings("unused")
    private static boolean active=false;
    static{
        if (!isActive()){
            setActive(true);
        }
    }
    /**
     * Swing calls this factory to get a new UI instance for each viewport.
     */
    public static ComponentUI createUI(JComponent c){
        return new ViewportUI();
    }
    @Override
    public void installUI(JComponent c){
        boolean inactive=isInactive();
        super.installUI(c);
        // The cast requires that this UI is installed only on JViewport instances; any other
        // component would throw ClassCastException.
        JViewport viewport=(JViewport)c;
        viewport.setScrollMode(ScrollSettings.getScrollMode());
        ComponentHelper.configure(viewport);
        if (inactive){
            ChartSegment.setNames(new String[2]);
        }
    }
    @SuppressWarnings("unused")
    public static void setActive(boolean active){
        ViewportUI.active=active;
    }
    @SuppressWarnings("unused")
    public static boolean isActive(){
        return active;
    }
    @SuppressWarnings("unused")
    public static boolean isInactive(){
        return !isActive();
    }
}
