/*
 * Toggles a dialog as a managed action: reset marks it hidden, begin passes it to Dialog2.prepare,
 * and finish shows a hidden dialog or hides a visible one, showing it again unless a dialog fade
 * is in progress.
 */
package com2;

class DialogVisibilityAction extends ManagedAction
{
	final Dialog2 dialog;
	
	DialogVisibilityAction(Dialog2 dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void reset()
	{
		dialog.visible = false;
	}
	
	@Override
	public void begin()
	{
		Dialog2.prepare(dialog);
	}
	
	@Override
	public void finish()
	{
        boolean fadeProcessing = Dialog2.isFadingDialog();
        
        if (dialog.visible)
        {
            dialog.hideNow();
            if (fadeProcessing)
            {
                return;
            }
        }
        dialog.showNow();  	
	}
}
