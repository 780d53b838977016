/*
 * Applies a config's tooltips to a component and tracks the overlays it creates, so the next call
 * for that component removes them first. Swing-kind entries set JComponent tooltip text; other
 * entries become FadeOverlays from TooltipFactory, stored by addTip in a weak-keyed map that drops
 * a component's list once the component is no longer strongly reachable.
 */
package com2;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;

import m.ChartSegment;

public class TooltipTracker implements TooltipSetter{
    protected final Map<Component,List<FadeOverlay>> tipsByComponent = new WeakHashMap<>();

    @Override
    public void applyTooltip(Component component, TooltipConfig config) {
        ChartSegment[] cs = HandlerRegistry.getSegments();
        
        boolean swingJComponent = component instanceof JComponent;
        // Cleanup runs only for components seen before, so an untracked component keeps whatever
        // Swing tooltip it already had.
        if (tipsByComponent.containsKey(component)) {
            if (swingJComponent) {
                ((JComponent) component).setToolTipText(null);
            }
            TooltipFactory.removeTips(component, tipsByComponent.get(component));
            // The emptied list stays in the map and is reused by addTip.
            tipsByComponent.get(component).clear();
        }
        if (config != null && config.getEntries() != null && config.getEntries().size() > 0) {
            Iterator iterator = config.getEntries().iterator();
            // The loop only keeps going while the registry returns segments
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                TooltipEntry entry = (TooltipEntry) iterator.next();
                if(entry.getKind().equals(ToolTipKind.swing)) {
                    if (!swingJComponent) {
                        continue;
                    }
                    ((JComponent) component).setToolTipText(entry.getText());
                    if (cs != null) continue;
                }
                FadeOverlay fade;
                // A limit selects the factory overload that also takes the entry's alignment and
                // the limit as an int.
                if(entry.getLimit() != null){
                    fade = TooltipFactory.createTip(component, entry.getText(), entry.getAlignment(), entry.getLimit().intValue());
                    addTip(fade);
                    if (cs != null) continue;
                }
                fade = TooltipFactory.createTip(component,entry.getText());
                addTip(fade);
            } while (cs != null);
        }
    }
    protected void addTip(FadeOverlay tip){
        Component component = tip.getComponent();
        // Files the tip under the component the overlay reports, creating that component's list on
        // first use.
        if (!tipsByComponent.containsKey(component)) tipsByComponent.put(component,new ArrayList<>());
        tipsByComponent.get(component).add(tip);
    }
}
