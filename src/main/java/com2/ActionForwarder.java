/*
 * Action listener that, on every action event, shows the window returned by MainWindow.showAbout,
 * whatever the event holds.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.MainWindow;

class ActionForwarder implements ActionListener
{
    final Application owner;

    ActionForwarder(Application owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        MainWindow.showAbout().show();
    }
}
