package com2;

/**
 * Style holder: its style definitions are read from BaseStyles.xml beside it ({@link PropertyResolver#resolve(Class)}).
 */
public final class BaseStyles {
}
