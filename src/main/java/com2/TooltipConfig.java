package com2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tooltips of a component, under a name: its entries, in order. An entry added tells the listeners (the
 * components that carry the config, the views that show it).
 */
public class TooltipConfig {

    private final String name;
    private final List<TooltipEntry> entries;
    private final List<SettingChangeListener> listeners = new CopyOnWriteArrayList<>();

    public TooltipConfig(String name, TooltipEntry... entries) {
        this.name = name;
        this.entries = new ArrayList<>(Arrays.asList(entries));
    }

    public List<TooltipEntry> getEntries() {
        return entries;
    }

    public void add(TooltipEntry entry) {
        entries.add(entry);
        for (SettingChangeListener listener : listeners) {
            listener.settingChanged(name, this);
        }
    }

    void addListener(SettingChangeListener listener) {
        listeners.add(listener);
    }

    /** The view is refreshed when an entry is added while it is shown. */
    public void addView(RefreshableView view) {
        addListener(new AutoRefreshListener(view));
    }

    /** The text of the config's last swing entry (the one a component shows), or null. */
    static String swingText(TooltipConfig config) {
        String text = null;
        if (config != null) {
            for (TooltipEntry entry : config.getEntries()) {
                if (entry.getKind() == ToolTipKind.swing) {
                    text = entry.getText();
                }
            }
        }
        return text;
    }
}
