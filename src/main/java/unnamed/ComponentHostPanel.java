/*
 * Transparent MigLayout panel that hosts one child at a time: showComponent swaps in a new
 * component and lays it out, while refreshLayout clears the panel and forces a full relayout and
 * repaint.
 */
package unnamed;

import com2.CancelableComponent;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class ComponentHostPanel extends JPanel
{
	private static final long serialVersionUID = -4111978962952057291L;

	ComponentHostPanel()
	{
		setLayout(new MigLayout(layoutConstraints));
		setOpaque(false);
	}

	void showComponent(JComponent component)
	{

		removeAll();

		add(component);

		validate();

		// Only CancelableComponent instances are given keyboard focus when shown; other components
		// leave focus where it was.
		if (component instanceof CancelableComponent)
		{
			component.requestFocusInWindow();
		}
		component.repaint();
	}

	void refreshLayout()
	{
		removeAll();

		doLayout();
		validate();
		updateUI();
		repaint();
	}

	private static final String layoutConstraints = "";
}
