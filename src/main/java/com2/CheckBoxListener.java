package com2;

import java.awt.event.ActionListener;

/**
 * Told when the user switches a {@link LayoutControl}.
 */
public interface CheckBoxListener extends ActionListener {
}
