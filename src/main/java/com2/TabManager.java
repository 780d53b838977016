package com2;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;

import unnamed.ManagedWindow;

/**
 * Groups of tabs side by side. Tabs move between groups by drag and drop; the Tabs button lists every tab in
 * a window of its own (while the manager is on screen) to select one. Item listeners hear of the tabs added,
 * removed and moved, group listeners of the active group and of tabs changed, selected, deselected and closed.
 */
public class TabManager extends JPanel {

    private final JPanel groupPanel = new JPanel(new GridLayout(1, 0));
    private final List<TabGroup> groups = new ArrayList<>();
    private final List<TabItemListener> itemListeners = new ArrayList<>();
    private final List<TabGroupListener> groupListeners = new ArrayList<>();
    private final ManagedWindow tabList = new ManagedWindow();
    private final JList<String> titles = new JList<>();
    private final List<TabItem> listed = new ArrayList<>();
    private TabGroup active;
    TabItem dragged;

    public TabManager() {
        super(new BorderLayout());
        JButton list = new JButton("Tabs");
        list.addActionListener(e -> showTabList(list));
        add(list, BorderLayout.NORTH);
        add(groupPanel, BorderLayout.CENTER);
        tabList.add(titles);
        titles.addListSelectionListener(e -> {
            int index = titles.getSelectedIndex();
            if (!e.getValueIsAdjusting() && index >= 0) {
                TabItem item = listed.get(index);
                setSelection(new TabSelection(item.group, item));
                tabList.setShown(false);
            }
        });
        addAncestorListener(new AncestorRegisterListener(this, tabList));
    }

    public TabGroup addGroup() {
        TabGroup group = new TabGroup(this);
        groups.add(group);
        groupPanel.add(group.pane);
        groupPanel.revalidate();
        return group;
    }

    public void addTab(TabGroup group, TabItem item) {
        int index = group.insert(item);
        eachItemListener(l -> l.itemAdded(item, group, index));
    }

    /** Moves the tab to the end of the target group, unless an item listener refuses. */
    boolean move(TabItem item, TabGroup target) {
        int index = target.getItems().size();
        for (TabItemListener l : new ArrayList<>(itemListeners)) {
            if (!l.isItemMovable(item, target, index)) {
                return false;
            }
        }
        item.group.remove(item);
        target.insert(item);
        target.select(item);
        eachItemListener(l -> l.itemMoved(item, target, index));
        return true;
    }

    public TabSelection getSelection() {
        return active == null ? null : new TabSelection(active, active.getActiveTab());
    }

    public void setSelection(TabSelection selection) {
        selection.getGroup().select(selection.getItem());
        activate(selection.getGroup());
    }

    /** Lists every tab below the button, unless the list has just closed by the click on that button. */
    void showTabList(JButton button) {
        if (System.currentTimeMillis() - tabList.lostFocusTime < 300) {
            return;
        }
        listed.clear();
        List<String> names = new ArrayList<>();
        for (TabGroup group : groups) {
            for (TabItem item : group.getItems()) {
                listed.add(item);
                names.add(item.getTitle());
            }
        }
        titles.setListData(names.toArray(new String[0]));
        Point at = button.getLocationOnScreen();
        tabList.setLocation(at.x, at.y + button.getHeight());
        tabList.setShown(true);
    }

    void activate(TabGroup group) {
        if (active != group) {
            active = group;
            eachGroupListener(l -> l.groupChanged(this, group, new TabEvent()));
        }
    }

    public void addItemListener(TabItemListener l) {
        itemListeners.add(l);
    }

    public void removeItemListener(TabItemListener l) {
        itemListeners.remove(l);
    }

    public void addGroupListener(TabGroupListener l) {
        groupListeners.add(l);
    }

    public void removeGroupListener(TabGroupListener l) {
        groupListeners.remove(l);
    }

    void fireTabChanged(TabEvent e, TabChange kind) {
        eachGroupListener(l -> l.tabChanged(this, e, kind));
    }

    void fireTabSelected(TabEvent e) {
        eachGroupListener(l -> l.tabSelected(this, e));
    }

    void fireTabDeselected(TabEvent e) {
        eachGroupListener(l -> l.tabDeselected(this, e));
    }

    private void eachItemListener(Consumer<TabItemListener> call) {
        new ArrayList<>(itemListeners).forEach(call);
    }

    private void eachGroupListener(Consumer<TabGroupListener> call) {
        new ArrayList<>(groupListeners).forEach(call);
    }
}
