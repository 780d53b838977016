/*
 * Paints up to three kinds of translucent bars under the label's own text, using a HostEntry's
 * cached data: small per-sample squares along the bottom, a bar sized by the share of marked
 * history entries, and a bar sized by the cached rate. The boolean fields pick the modes, the
 * model supplies the CacheStore, and paint draws the bars first and calls JLabel's paint last.
 * While HostEntry.getFlag() returns null, the first enabled mode of the squares and the marked bar
 * ends painting, so later modes show only when the flag is non-null or the earlier ones are off.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.JLabel;

public class BarLabel extends JLabel {

    private static final long serialVersionUID = -3969858674688830220L;

    boolean directionBars = false;
    boolean progressBar = false;
    boolean rateBar;

    HostEntry model;

    @Override
    public void paint(Graphics g1) {
        String bla = HostEntry.getFlag();

        Graphics2D g = (Graphics2D) g1;

        // The loop only serves as a breakable block. Every break skips the bars and goes straight
        // to normal label painting, which is what happens when the model, its cache or its source
        // is null.
        while (true) {
            if (model != null) {
                final CacheStore data = model.getCache();
                if (data == null) {
                    break;
                }

                if (model.getSource() == null) {
                    break;
                }

                if (directionBars) {
                    final ArrayList<DataPoint> history = data.getHistory();

                    int maxheight = 0;

                    int itemcount = 0;
                    // one small band per history entry, newest on the right
                    for (int i = history.size() - 1; i > -1 && i <= history.size() - 1; i--) {
                        DataPoint entr = history.get(i);

                        int width = 3;
                        int height = 3;

                        int leftSide = 2;

                        int rectXcoord = (getWidth() - itemcount * width) - leftSide;

                        Color bandcolor = new Color(100, 200, 100, 150);


                        // negative values are drawn red
                        if (entr.getValue() < 0) {
                            bandcolor = new Color(250, 120, 100, 150);
                        }

                        g.setColor(bandcolor);
                        g.fillRect(rectXcoord, getHeight() - height, width, height);

                        if (rectXcoord < maxheight && bla == null) {
                            break;
                        }

                        itemcount++;

                        if (bla != null) {
                            break;
                        }

                    }
                    if (bla == null) {
                        super.paint(g1);
                        return;
                    }



                }


                if (progressBar) {
                    // bar length is the share of marked entries in the history
                    g.setColor(new Color(255, 140, 120, 120));

                    int effdd = data.getHistory().size();

                    float fraction = ((float) data.getMarkedCount() / effdd);

                    // Example: width 105 with 25 of 100 entries marked gives 100 * 0.25 + 2 = 27
                    // pixels, right-aligned. An empty history yields 0/0 = NaN, which casts to 0,
                    // so only a 2-pixel green strip appears.
                    int deletewidth = (int) ((float) (getWidth() - 5) * fraction) + 2;

                    int vpad = 3;

                    int vcoord = vpad;

                    if (fraction > 0) {
                        g.fillRect(getWidth() - deletewidth, vcoord, deletewidth, getHeight() - 2 * vpad);
                        // With a non-null flag, the red bar is painted over in opaque green.
                        if (bla != null) {
                            g.setColor(new Color(100, 200, 100, 255));
                            g.fillRect(getWidth() - deletewidth, vcoord, deletewidth, getHeight() - 2 * vpad);
                        }
                    } else {
                        g.setColor(new Color(100, 200, 100, 255));
                        g.fillRect(getWidth() - deletewidth, vcoord, deletewidth, getHeight() - 2 * vpad);
                    }

                    if (bla == null) {
                        super.paint(g1);
                        return;
                    }
                }


                if (rateBar) {
                    g.setColor(new Color(140, 200, 255, 150));

                    int vpad = 3;

                    // Example: width 250 and rate 100 give 0.5 * 100 + 2 = 52 pixels. Rates above
                    // 500 run past the left edge and are clipped.
                    int width = (int) (((getWidth() / 500f) * data.getRate()) + 2); //a rate of 500 fills the whole width


                    g.fillRect(getWidth() - width, vpad, width, getHeight() - 2 * vpad);
                }
            }





            break;
        }

        // This runs after the bars, so the label's text is drawn over them.
        super.paint(g1);

    }

    public boolean getRateBar() {
        return rateBar;
    }

    public void setRateBar(boolean value) {
        this.rateBar = value;
    }

    public boolean getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(boolean value) {
        this.progressBar = value;
    }

    public boolean getDirectionBars() {
        return directionBars;
    }

    public void setDirectionBars(boolean value) {
        this.directionBars = value;
    }

    public HostEntry getModel() {
        return model;
    }

    public void setModel(HostEntry model) {
        this.model = model;
    }
}
