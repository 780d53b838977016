/*
 * Declares expand and collapse setters for a delegate bound to a JPanel subtype.
 */
package com2;

import javax.swing.JPanel;

public interface JPanelDelegate<E extends JPanel>
        extends ComponentDelegate<E>,
        DelegateFeature, DelegateSettings {

    void setExpanded(boolean expanded);

    void setCollapsible(boolean collapsible);

}
