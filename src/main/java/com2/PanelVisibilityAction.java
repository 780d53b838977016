/*
 * Toggles a panel as a managed action: reset marks it hidden, begin passes it to Panel2.prepare,
 * and finish reads the fade flag before Panel2.release, then shows a hidden panel or hides a
 * visible one, showing it again only during a panel fade.
 */
package com2;

class PanelVisibilityAction extends ManagedAction
{
	final Panel2 panel;

	PanelVisibilityAction(Panel2 panel)
	{
		this.panel = panel;
	}
	
	@Override
	public void reset()
	{
		panel.visible = false;
	}
	
	@Override
	public void begin()
	{
		Panel2.prepare(panel);
	}
	
	@Override
	public void finish()
	{
        boolean fadeProcessing = Dialog2.isFadingPanel();
        Panel2.release(panel);
        
        if (panel.visible)
        {
            panel.hideNow();
            if (!fadeProcessing)
            {
                return;
            }
        }
        panel.showNow();
        
	}
}
