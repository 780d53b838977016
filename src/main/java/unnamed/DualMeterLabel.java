/*
 * Draws up to two right-aligned translucent bars from a ProgressInfo model's main and second
 * percentages, then lets JLabel paint its text over them. Both bars use the same band, so the
 * second one, when drawn, blends over the first. While SortKeyUtil's flag is null, painting ends
 * after the main bar, so the second bar appears only when the flag is non-null or the main bar is
 * off.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

/**
 * Label that can paint up to two right-aligned horizontal percentage bars
 * behind its text, each in its own color.
 *
 */
public class DualMeterLabel extends JLabel {

    private static final long serialVersionUID = -3969858674688830220L;
    boolean hidden = false;
    boolean showMainBar = false;
    boolean showSecondBar = false;
    boolean highlighted;
    /**
     * Must be set before either bar is enabled, because paint reads it without a null check.
     * getDefaultModel and setDefaultModel read and write this same field.
     */
    ProgressInfo model;
    Color secondColor = new Color(50, 170, 50, 120);
    Color mainColor = new Color(255, 80, 50, 170);

    @Override
    public void paint(Graphics g1) {
        String bla = SortKeyUtil.getFlag();

        Graphics2D g = (Graphics2D) g1;

        // When hidden is set, both bars are skipped and only the plain label painting runs.
        while (!hidden) {
            if (showMainBar) {

                g.setColor(mainColor);

                float fraction = model.getMainPercent() * 0.01f;
                int vpad = 3;
                // Example: width 205 at 37% gives 200 * 0.37 = 74 pixels, starting at x 131. At
                // 0.2% the result is 0.4, which truncates to 0 and is raised to 1 below.
                int width = (int) ((((float) (getWidth()) - 5) * fraction) + 0);

                // a non-zero value always gets at least one pixel
                if (fraction > 0 && width == 0) {
                    width = 1;
                }

                int vcoord = vpad;



                // With a zero percentage the width is 0, so the else branch fills nothing visible.
                if (fraction > 0) {

                    g.fillRect(getWidth() - width, vcoord, width, getHeight() - 2 * vpad);


                    if (bla != null) {
                        g.setColor(mainColor);
                        g.fillRect(getWidth() - width, vcoord, width, getHeight() - 2 * vpad);
                    }
                } else {
                    g.setColor(mainColor);
                    g.fillRect(getWidth() - width, vcoord, width, getHeight() - 2 * vpad);
                }

                if (bla == null) {
                    super.paint(g1);
                    return;
                }

            }
            if (showSecondBar) {
                g.setColor(secondColor);

                double fraction2 = model.getSecondPercent() * 0.01f;
                int vpad = 3;
                int width = (int) ((((float) (getWidth()) - 5) * fraction2) + 0);
                int vcoord = vpad;

                // Unlike the main bar, the one-pixel minimum here depends on the model's second
                // count rather than on the percentage.
                if (model.getSecondCount() > 0 && width == 0) {
                    width = 1;
                }
                if (fraction2 > 0) {
                    g.fillRect(getWidth() - width, vcoord, width, getHeight() - 2 * vpad);

                    if (bla != null) {
                        g.setColor(secondColor);
                        g.fillRect(getWidth() - width, vcoord, width, getHeight() - 2 * vpad);
                    }
                } else {
                    g.setColor(secondColor);
                    g.fillRect(getWidth() - width, vcoord, width, getHeight() - 2 * vpad);
                }




            }

            break;
        }

    super.paint(g1);
    }

    public boolean getHighlighted() {
        return this.highlighted;
    }

    public void setHighlighted(boolean value) {
        this.highlighted = value;
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean value) {
        this.hidden = value;
    }

    public ProgressInfo getModel() {
        return model;
    }

    public void setModel(ProgressInfo value) {
        this.model = value;
    }

    public boolean getShowMainBar() {
        return showMainBar;
    }

    public void setShowMainBar(boolean value) {
        this.showMainBar = value;
    }

    public boolean getShowSecondBar() {
        return showSecondBar;
    }

    public void setShowSecondBar(boolean value) {
        this.showSecondBar = value;
    }

    public ProgressInfo getDefaultModel() {
        return model;
    }

    public void setDefaultModel(ProgressInfo value) {
        this.model = value;
    }
}
