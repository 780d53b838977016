package com2;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a column title of a {@link GradientTableHeaderUI} header: centred, over the header's own background.
 */
class HeaderCellRenderer extends DefaultTableCellRenderer {

    HeaderCellRenderer(GradientTableHeaderUI ui) {
        setHorizontalAlignment(CENTER);
        setOpaque(false);
    }
}
