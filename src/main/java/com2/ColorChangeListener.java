package com2;

import java.awt.Color;
import java.util.EventListener;

/**
 * Told of a colour being previewed (while the mouse drags) and of a colour being selected.
 */
public interface ColorChangeListener extends EventListener {
    void onPreview(Color c);

    void onSelect(Color c);
}
