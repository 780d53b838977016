/*
 * Implements EditContext by handing each tab operation straight to one JTabbedPane, so indexes,
 * titles and selection follow that pane's own rules. addTabListener connects a handler through two
 * adapters so that it hears both selection changes and tab removals. getView returns the pane
 * itself so callers can place it in a layout.
 */
package com2;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class TabHostPanel implements EditContext<CancelableComponent> {
    /**
     * TabContainerListener compares event sources with this field, so it must stay the pane the
     * listeners were added to.
     */
    protected JTabbedPane tabs = new JTabbedPane();

    @Override
    public int getTabCount() {
        return tabs.getTabCount();
    }

    @Override
    public void addTab(String title, CancelableComponent c) {
        tabs.addTab(title, c);
    }

    @Override
    public String getTitleAt(int i) {
        return tabs.getTitleAt(i);
    }

    @Override
    public int getSelectedIndex() {
        return tabs.getSelectedIndex();
    }

    @Override
    public void setSelectedIndex(int i) {
        tabs.setSelectedIndex(i);
    }

    @Override
    public void setTabComponentAt(int i, Component c) {
        tabs.setTabComponentAt(i, c);
    }

    @Override
    public int indexOfComponent(Component c) {
        return tabs.indexOfComponent(c);
    }

    @Override
    public int indexOfTabComponent(Component c) {
        return tabs.indexOfTabComponent(c);
    }

    @Override
    public void clearTabs() {
        // removeAll fires a container removal event for each tab, so registered handlers get
        // onTabRemoved once per tab.
        tabs.removeAll();
    }

    @Override
    public void removeTab(CancelableComponent tab) {
        tabs.remove(tab);
    }

    @Override
    public void setTitleAt(int i, String title) {
        tabs.setTitleAt(i, title);
    }

    @Override
    public void setSelectedComponent(CancelableComponent c) {
        tabs.setSelectedComponent(c);
    }

    @Override
    public JComponent getView() {
        return tabs;
    }

    @Override
    public CancelableComponent getComponentAt(int i) {
        // The cast expects every tab to be a CancelableComponent; a different component added
        // through getView would throw ClassCastException here.
        return (CancelableComponent) tabs.getComponentAt(i);
    }

    @Override
    public void addTabListener(TabSelectionHandler tabList) {
        // Each call adds a fresh pair of listeners, so registering the same handler twice doubles
        // its notifications.
        tabs.addChangeListener(new TabChangeListener(this, tabList));
        tabs.addContainerListener(new TabContainerListener(this, tabList));
    }
}
