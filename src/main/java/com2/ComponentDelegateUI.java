/*
 * A Swing UI delegate for EditorComponent hosts: installing it applies the host's style source,
 * its model is a ComponentModel built on the host, and a state refresh normally ends by finishing
 * the painter's frame, reapplying the host's style and repainting the host.
 */
package com2;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import m.ChartSegment;

public class ComponentDelegateUI extends BaseComponentUI
{
    public static ComponentUI createUI(JComponent c)
    {
        return new ComponentDelegateUI();
    }

    @Override
    public void installUI(JComponent c)
    {
        super.installUI(c);
        styler.apply(getHost().getStyleSource());
    }

    protected EditorComponent getHost()
    {
        // The installed component is cast, so this delegate works only on EditorComponent
        // instances, and any other component fails with ClassCastException.
        return (EditorComponent)component;
    }

    @Override
    protected AbstractStateHolder createModel()
    {
        return new ComponentModel(getHost());
    }

    @Override
    protected void refreshState()
    {
        int checkPoint = Clock.now();
        EditorComponent host = getHost();

        if (canRefresh() && hasModel() && host.isEnabled())
        {
            styler.reset(host.getStyleSource());
            painter.prepareFrame();
            if (checkPoint != 0) return;
            ChartSegment.store(new String[5]);
        }

        painter.finishFrame();
        styler.apply(host.getStyleSource());
        host.repaint();
    }
}
