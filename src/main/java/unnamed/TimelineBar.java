/*
 * Overlays the session's cached history as per-point markers, a marked-versus-total progress bar
 * and a rate-scaled buffer bar, then paints the label text on top. Only the text is drawn unless
 * session, its cache and its source are all non-null. The mode read from Config steers the flow:
 * when it is nonzero, the first enabled section ends painting; when it is zero, only the newest
 * marker is drawn before control falls through to the later sections.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.JLabel;

/**
 * Paints a marker per cached point (colored by its type), a progress bar
 * and a buffer bar over the component.
 * 
 * @see BarLabel
 */
public class TimelineBar extends JLabel {
	private static final long serialVersionUID = -3969858674688830220L;
	boolean showMarkers = false;
	boolean showProgress = false;
	boolean showBuffer;
	
	HostEntry session;

	public TimelineBar() {
		super();
	}

	@Override
	public void paint(Graphics g) {

		int q = Config.getMode();

		Graphics2D g2d = (Graphics2D) g;
		int foo = q;
		if (session != null) {
			CacheStore cache = session.getCache();

			if (cache != null) {
				
				if (session.getSource() != null) {
					if (showMarkers) {
						ArrayList<DataPoint> points = cache.getHistory();
	
						int len = points.size();
						int size = 0;
						// Walks from the newest point backwards, placing each 3 px marker one slot
						// further left; with width 100 the newest sits at x 98 and the next at x
						// 95.
						int index = points.size() - 1;
						int width = getWidth();
						int space = 3;
						int limit = 0;
						int current = space;
						while (index > -1 && index <= points.size() - 1) {
							DataPoint point = points.get(index);
	
							int xpos = 0;
	
							int x = getWidth() - (size * space) - 2;
	
							Color markerColor = new Color(100, 200, 100, 150);
	
							if (point.getType() == 0) {
								markerColor = new Color(250, 120, 100, 150);
							}
	
							g2d.setColor(markerColor);
	
							g2d.fillRect(x, getHeight() - current, space, current);
	
							// With a nonzero mode, the loop stops once a marker has been drawn
							// starting left of x 0.
							if (x < limit && foo != 0) {
								break;
							}
	
							size++;
							index--;
	
							if (foo == 0) {
								break;
							}
						}
						
						if (foo != 0) {
							super.paint(g);
							return;
						}
					}

					if (showProgress) {
						
						g2d.setColor(new Color(255, 140, 120, 120));
						
						int cap = cache.getHistory().size();
						int len = cache.getMarkedCount();
						// Float division means an empty history raises no ArithmeticException; for
						// example, 3 of 6 points marked at width 105 gives w 52.
						float prog = (float) len / (float) cap;
						int h = 3;
						int w = (int) ((getWidth() - 5) * prog) + 2;
						int y = h;
	
						if (prog> 0) {
							g2d.fillRect(getWidth() - w, y, w, getHeight() - (2 * h));
						}
	
						// the green bar is skipped when the red one was drawn and the mode is set
						if (!(prog > 0) || foo == 0) {
							g2d.setColor(new Color(100, 200, 100, 255));
							g2d.fillRect(getWidth() - w, y, w, getHeight() - (2 * h));
						}
						
						if (foo != 0) {
							super.paint(g);
							return;
						}
					}

					if (showBuffer) {

						g2d.setColor(new Color(140, 200, 255, 150));

						int h = 3;

						float rat = getWidth() / 500.0F;
						// A rate of 500 spans the full width; width 250 and rate 100 give w 52.
						int w = (int) ((rat * cache.getRate()) + 2);
						g2d.fillRect(getWidth() - w, h, w, getHeight() - (2 * h));
					}
				}
			}
		}

		// The text is painted last so it stays visible above the bars.
		super.paint(g);
	}

	public boolean isShowBuffer() {
		return showBuffer;
	}

	public void setShowBuffer(boolean showBuffer) {
		this.showBuffer = showBuffer;
	}

	public boolean isShowProgress() {
		return showProgress;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	public boolean isShowMarkers() {
		return showMarkers;
	}

	public void setShowMarkers(boolean showMarkers) {
		this.showMarkers = showMarkers;
	}

	public HostEntry getSession() {
		return session;
	}

	public void setSession(HostEntry bluePrint) {
		this.session = bluePrint;
	}

}
