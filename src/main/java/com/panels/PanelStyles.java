package com.panels;

/**
 * Style holder: its style definitions are read from PanelStyles.xml beside it ({@code com2.PropertyResolver.resolve(Class)}).
 */
public final class PanelStyles {
}
