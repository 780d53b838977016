/*
 * A single label acts as the table cell renderer and is restyled on every call. It shows each
 * value's toString, or empty text for null, centered, in black, on a transparent background and
 * with a border.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

class TableLabelRenderer extends JLabel implements TableCellRenderer
    {
       
        private static final long serialVersionUID = 7716054511030216288L;
        /**
         * The gray top and left edges of each cell form the table's grid lines, and the empty
         * border adds inner padding.
         */
        private final Border cellBorder = BorderFactory.createCompoundBorder(
                BorderFactory.createMatteBorder(1, 1, 0, 0, new Color(150, 150, 150)),
                BorderFactory.createEmptyBorder(2, 2, 1, 2));
        private final Color background = new Color(0,0,0,0);

        @Override
        public Component getTableCellRendererComponent(JTable table, 
            Object object, boolean isSelected, boolean hasFocus, int row, int column)
        {
            // Every property is reset here because the same instance is reused for all cells.
            // Selection and focus leave the look unchanged.
            this.setText(object != null ? object.toString() : "");
            this.setHorizontalAlignment(SwingConstants.CENTER);
            this.setOpaque(false);
            this.setBackground(background);
            this.setForeground(Color.BLACK);
            this.setBorder(cellBorder);
         
            return this;
        }

        
       
    } //TableLabelRenderer
