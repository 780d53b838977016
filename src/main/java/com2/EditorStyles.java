package com2;

/**
 * Style holder: its style definitions are read from EditorStyles.xml beside it ({@link PropertyResolver#resolve(Class)}).
 */
public final class EditorStyles {
}
