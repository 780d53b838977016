/*
 * Focus listener for an InputPanel whose handlers do nothing when focus is gained or lost; the
 * owner reference is stored but never read.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class EmptyFocusListener implements FocusListener
{
	final InputPanel owner;

	EmptyFocusListener(InputPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void focusLost(FocusEvent evt)
	{
	}

	@Override
	public void focusGained(FocusEvent event)
	{
	}
}
