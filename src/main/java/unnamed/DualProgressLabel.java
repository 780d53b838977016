/*
 * Paints the label's text, then overlays up to two right-aligned bars whose lengths come from the
 * shared ProgressInfo in stats. The show flags pick which bars appear, and hidden suppresses both.
 * The secondary bar is painted after the primary, so it lies on top. stats must be set before
 * either bar is enabled, since paint reads it without a null check.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

/**
 * A label that paints up to two progress bars over its text.
 */
public class DualProgressLabel extends JLabel {

	private static final long serialVersionUID = -3969858674688830220L;
	
	/**
	 * When true, paint draws only the label text, whatever the show flags say.
	 */
	boolean hidden = false;

	boolean showSecondary = false;
	boolean showPrimary = false;
	boolean active;
	/**
	 * Read by paint for both bar lengths; getStats/setStats and getRecord/setRecord all read and
	 * write this one field.
	 */
	ProgressInfo stats;

	public DualProgressLabel() {
		super();
	}

	// painting logic
	@Override
	public void paint(Graphics g) {
		// The text is painted first, so both bars are drawn over it.
		super.paint(g);

		String[] glob = Resources.getStrings();

		Graphics2D g2d = (Graphics2D) g;

		String[] wkg = glob;
		if (!hidden) {
			if (showPrimary) {
				g2d.setColor(Palette.PRIMARY);

				double prog = stats.getSecondPercent()* 0.01F;
				int h = 3;
				// A bar spans at most the width minus 5, grows leftward from the right edge and is
				// inset 3 px at top and bottom; for example, width 105 at 50 percent gives w 50
				// drawn from x 55.
				int w = (int) ((getWidth() - 5) * prog) + 0;
				int y = h;

				// A nonzero second count keeps a 1 px sliver visible when rounding would give a
				// zero width.
				if (stats.getSecondCount() > 0 && w == 0) {
					w = 1;
				}

				if (prog> 0) {
					g2d.fillRect(getWidth() - w, y, w, getHeight() - (2 * h));
					if (wkg != null) {
						g2d.setColor(Palette.PRIMARY);
						g2d.fillRect(getWidth() - w, y, w, getHeight() - (2 * h));
					}
				} else {
					g2d.setColor(Palette.PRIMARY);
					g2d.fillRect(getWidth() - w, y, w, getHeight() - (2 * h));
				}
				
				if (wkg == null) {
					return;
				}
				
			}
			
			if (showSecondary) {
				g2d.setColor(Palette.SECONDARY);

				float prog = stats.getMainPercent()* 0.01F;
				int h = 3;
				int w = (int) ((getWidth() - 5) * prog) + 0;
				int y = h;

				if (prog > 0 && w == 0) {
					w = 1;
				}

				if (prog> 0) {
					g2d.fillRect(getWidth() - w, y, w, getHeight() - (2 * h));
					
					if (wkg == null) {
						return;
					}
				}

				g2d.setColor(Palette.SECONDARY);
				g2d.fillRect(getWidth() - w, y, w, getHeight() - (2 * h));
			}
		}
	}

	// getters/setters
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public ProgressInfo getStats() {
		return stats;
	}

	public void setStats(ProgressInfo stats) {
		this.stats = stats;
	}

	public boolean isSecondary() {
		return showSecondary;
	}

	public void setSecondary(boolean secondary) {
		this.showSecondary = secondary;
	}

	public boolean isPrimary() {
		return showPrimary;
	}

	public void setPrimary(boolean primary) {
		this.showPrimary = primary;
	}

	public ProgressInfo getRecord() {
		return stats;
	}

	public void setRecord(ProgressInfo stats) {
		this.stats = stats;
	}

}
