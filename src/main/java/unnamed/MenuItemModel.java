/*
 * Mutable data holder for one menu item, pairing display text with a handler, icon, child option
 * and selection state. Every field has a plain getter and setter, and no method checks or derives
 * values.
 */
package unnamed;

import javax.swing.Icon;

public class MenuItemModel {

    String name;

    String title;

    int type;

    ItemPanel2 handler;

    int position;

    /**
     * Starts as the empty string rather than null, so callers can read it without a null check
     * until setTooltip(null) is called.
     */
    String tooltip = "";

    CliOption childModel;

    Icon icon;

    boolean selected;

    /**
     * Zero until set; unlike MenuEntry, no creation time is filled in.
     */
    long timestamp;

    /**
     * The arguments come in the order title, then name. Swapping them changes what toString shows.
     */
    public MenuItemModel(String itemTitle, String itemName) {
        setTitle(itemTitle);
        setName(itemName);
    }

    /**
     * Leaves every field at its default: null references, zero numbers, unselected, and the
     * initial tooltip.
     */
    public MenuItemModel() {

    }

    public String getName() {
        return name;
    }

    public void setName(String agname) {
        name = agname;
    }

    /**
     * Returns the name, not the title, so a list or combo box showing this item displays the name.
     * It is null until a name is set.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String agname) {
        title = agname;
    }

    public int getType() {
        return type;
    }

    public void setType(int aval) {
        type = aval;
    }

    public ItemPanel2 getHandler() {
        return handler;
    }

    public void setHandler(ItemPanel2 priceChart) {
        this.handler = priceChart;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int _index) {
        this.position = _index;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip_) {
        this.tooltip = tooltip_;
    }

    public CliOption getChildModel() {
        return childModel;
    }

    public void setChildModel(CliOption aChildModel) {
        childModel = aChildModel;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon aIcon) {
        icon = aIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean aSelected) {
        selected = aSelected;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long aValue) {
        timestamp = aValue;
    }

}
