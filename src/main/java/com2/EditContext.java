package com2;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * A place that hosts editors as tabs.
 */
public interface EditContext<T extends Component> {

    int getTabCount();

    void addTab(String title, T editor);

    String getTitleAt(int index);

    int getSelectedIndex();

    void setSelectedIndex(int index);

    void setTabComponentAt(int index, Component header);

    int indexOfComponent(Component editor);

    int indexOfTabComponent(Component header);

    void clearTabs();

    void removeTab(T editor);

    void setTitleAt(int index, String title);

    void setSelectedComponent(T editor);

    JComponent getView();

    T getComponentAt(int index);

    void addTabListener(TabSelectionHandler handler);

    /**
     * Makes the editor the one in front: selects its tab.
     */
    default void activate(T editor) {
        setSelectedComponent(editor);
    }
}
