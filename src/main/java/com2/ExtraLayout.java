package com2;

import java.awt.Dimension;

/**
 * Extra room a decorated root pane keeps beside its own parts; a root pane takes it from its client property
 * of this class.
 */
public interface ExtraLayout {

    Dimension getSize();
}
