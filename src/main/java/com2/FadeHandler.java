package com2;

import javax.swing.JComponent;

/**
 * What a fade step works on: the fade state and the component to repaint.
 */
class FadeHandler {
    final RolloverFade fade;
    final JComponent component;

    FadeHandler(RolloverFade fade, JComponent component) {
        this.fade = fade;
        this.component = component;
    }
}
