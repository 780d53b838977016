/*
 * Holds one ChartSegment array in a static field shared by every instance, read and replaced
 * through the static getter and setter.
 */
package unnamed;

import javax.swing.JPanel;

import m.ChartSegment;

public class CachedItemsPanel extends JPanel
{
	private static final long serialVersionUID = -2762976355751829966L;

	static
	{
		if (!(getItems() == null))
		{
			setItems(new ChartSegment[5]);
		}

	}

	public static void setItems(ChartSegment[] s)
	{
		CachedItemsPanel.items = s;
	}

	public static ChartSegment[] getItems()
	{
		return items;
	}

	private static ChartSegment[] items;

}
