package com.widgets;

/**
 * Style holder: its style definitions are read from WidgetStyles.xml beside it ({@code com2.PropertyResolver.resolve(Class)}).
 */
public final class WidgetStyles {
}
