/*
 * Runnable that takes the button provider from the owning Application's workspace, then disables,
 * resets and refreshes it, in that order.
 */
package com2;

import unnamed.ButtonProvider;

class ConnectionResetTask implements Runnable
{
    final Application owner;

    ConnectionResetTask(Application owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        ButtonProvider p = owner.workspace.getButtonProvider();
        p.setEnabled(false);
        p.reset();
        p.refresh();
    }
}
