/*
 * Renders table cells for SyncResult values as left-aligned, padded labels with dark text, showing
 * the name, a formatted raw metric value or an integer metric value depending on the model column.
 * Rows alternate between two faint translucent backgrounds, and the flags array fetched on each
 * call decides whether selected or even rows return early.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders SyncResult cells with left alignment and striped rows.
 */
public class RecordCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = -4831785058698167609L;
	
	/**
	 * Padding of 4 pixels top, left and bottom and 2 on the right, reused for every cell this
	 * renderer draws.
	 */
	Border border = BorderFactory.createEmptyBorder(4,4,4,2);
	
	SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
	
	/**
	 * Assigned once in the static block, which runs before any instance initializer such as
	 * dateFormat reads it.
	 */
	private static final String datePattern;
	
	// decodes the pattern text
	static {
		int [] magicKey = {117, 29, 91, 113, 4, 4, 53};
		char [] magicText = "".toCharArray();
		for (int i = 0; i<magicText.length; i++) {
			magicText[i]^=magicKey[i%magicKey.length]^116;
		}
		datePattern = new String(magicText).intern();
	}
	
    @Override
    public Component getTableCellRendererComponent(
    		JTable table, Object value, boolean isSelected, boolean hasFocus,
    		int row, int column) {

    	// A non-null result makes each matching branch below exit early; a null one lets execution
    	// fall through to the later steps.
    	int[] s=RenderFlags.getFlags();

    	Component cell = super
                .getTableCellRendererComponent(
                        table, value, isSelected, hasFocus, row, column);

    	JLabel label = (JLabel)cell;
    	int alignment = JLabel.LEFT;
    	// Using the model index keeps text tied to the right field after columns are reordered: 0
    	// is the name, 1 the formatted raw value, 2 the integer value, and any other column gets
    	// empty text.
    	int modelColumn = table.convertColumnIndexToModel(column);
    	if (value.getClass().equals(SyncResult.class)) {
    		SyncResult entry = (SyncResult)value;
    		String renderText= "";
    		com2.RecordDetails editRec = entry.getDetails();
    		int keyNumber=0;
    		render: {
    			if ( modelColumn==0 ) {
    				renderText= entry.getName();
    				if (s != null) break render;
    			}
    			if (modelColumn ==1)  {
    				renderText= ValueFormatter.format(editRec.getMetric().getRawValue());
    				if (s != null) break render;
    			}
    			if (modelColumn ==2) {
    				renderText = toIntValue(editRec.getMetric()) +"";
    			}
    		}
    		label.setText(renderText);
 		}
    	label.setHorizontalAlignment(alignment);
    	label.setBorder(border);
    	label.setForeground(new Color(30,30,30));
	    // With non-null flags, selected cells keep the selection background set by the superclass;
	    // otherwise the striping below replaces it.
	    if (isSelected) {
	    	label.setOpaque(true);
	    	if (s != null) return cell;
	    	}
	    
	    // Even rows get alpha 2 and odd rows alpha 6; for example row 3 gives 3%2=1 and ends with
	    // the alpha-6 background.
	    if(row%2==0) {
    		label.setOpaque(true);
	    	label.setBackground(new Color(50,50,50,2));
				if (s != null) return cell;
			}

		label.setOpaque(true);
	    label.setBackground(new Color(50,50,50,6));
					
		return cell;
	}

	/**
	 * Returns the metric's own integer value, which fills model column 2.
	 */
	public static int toIntValue(com2.Metric domainEntity) {
		return domainEntity.getIntValue();
	}
	
}
