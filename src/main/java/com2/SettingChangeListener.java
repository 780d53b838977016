package com2;

/**
 * Told when a setting changes: the name of the setting and its new value.
 */
public interface SettingChangeListener {
    void settingChanged(String group, TooltipConfig config);
}
