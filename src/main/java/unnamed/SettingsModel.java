package unnamed;

import java.util.ArrayList;

public class SettingsModel {
    ArrayList<String> items;
    boolean enabled;
    TreeController parent;

    public SettingsModel() { 
        enabled = true;
        items = new ArrayList<String>(); 
    }

    public void addItem(String item) { items.add(item); }

    public ArrayList<String> getItems() { return items; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public TreeController getParent() { return parent; }

    public void setParent(TreeController p) { parent = p; }
}
