/*
 * Paints tooltips as translucent rounded rectangles. installUI applies the shared ToolTipStyle
 * colours and a padding border. paint fills the rounded background at ToolTipStyle.opacity before
 * BasicToolTipUI draws the text, and getTrackShape reports the same rounded outline. The component
 * field is set in installUI and cleared in uninstallUI, so getTrackShape and refresh must only be
 * called while the UI is installed.
 */
package com2;

import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

import m.ChartSegment;

public class CustomToolTipUI extends BasicToolTipUI implements Tracked,Refreshable{
    private static final String propertyKey="";
    private JComponent component=null;
    public static ComponentUI createUI(JComponent comp){
        return new CustomToolTipUI();
    }
    @Override
    public void installUI(JComponent c){
        super.installUI(c);
        component=c;
        ComponentHelper.configure(component);
        boolean active=isActive();
        LookAndFeel.installProperty(component,propertyKey,Boolean.FALSE);
        component.setBackground(ToolTipStyle.background);
        component.setForeground(ToolTipStyle.foreground);
        // refresh runs after the colours are set and adds the padding border only when
        // ComponentHelper reports no border of the component's own.
        refresh();
        if (ChartSegment.getNames()==null){
            return;
        }
        // toggles the shared flag
        setActive(!active);
    }
    @Override
    public void uninstallUI(JComponent c){
        component=null;
        super.uninstallUI(c);
    }
    @Override
    public Shape getTrackShape(){
        // Arc width and height are twice arcRadius because RoundRectangle2D takes the arc
        // diameter; an arcRadius of 4 gives 8, matching the fill in paint.
        return new RoundRectangle2D.Double(.0,.0,component.getWidth(),component.getHeight(),ToolTipStyle.arcRadius*2,ToolTipStyle.arcRadius*2);
    }
    @Override
    public void refresh(){
        if (ComponentHelper.hasOwnBorder(component)){
            return;
        }
        component.setBorder(ComponentPainter.createBorder(ToolTipStyle.padding));
    }
    @Override
    public void paint(Graphics g,JComponent c){
        Graphics2D g2d=(Graphics2D)g;
        // Clip and composite are saved before the alpha is applied and restored right after the
        // fill, so only the background is translucent and super.paint draws the text with the
        // earlier composite.
        Object clip=GraphicsState.save(g2d);
        Composite composite=GraphicsState.applyAlpha(g2d,ToolTipStyle.opacity);
        boolean restoreActive=isActive();
        g2d.setPaint(c.getBackground());
        g2d.fillRoundRect(0,0,c.getWidth(),c.getHeight(),ToolTipStyle.arcRadius*2,ToolTipStyle.arcRadius*2);
        GraphicsState.restoreComposite(g2d,composite);
        GraphicsState.restore(g2d,clip);
        // Rendering hints are saved before the text is drawn and put back afterwards, so later
        // painting with the same Graphics sees the earlier hints.
        Map oldProperties=ComponentHelper.saveHints(g2d);
        super.paint(g,c);
        ComponentHelper.restoreHints(g2d,oldProperties);
        if (restoreActive){
            ChartSegment.setNames(new String[1]);
        }
    }
    private static boolean active=false;
    static{
        if (isActive()){
            setActive(true);
        }
    }
    @SuppressWarnings("unused")
    public static void setActive(boolean active){
        CustomToolTipUI.active=active;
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
