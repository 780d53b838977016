/*
 * Plots two per-sample series, outgoing and incoming, from a Statistics summary as thin vertical
 * columns over a gradient background, with dotted grid lines and value labels on the left. setData
 * stores the sources and requests a repaint. paint hands off to an OffscreenPainter when offscreen
 * painting is on, and paint2 does the drawing itself. paint2 first scans the newest samples for a
 * shared maximum, then draws the grid, the columns, the labels and the border, in that order. When
 * CacheStore reports no segments, each scan and the column loop stop after the newest sample, and
 * only one label is drawn.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JLabel;

import m.ChartSegment;

public class HistoryChart extends JLabel implements Painter {

    private static final long serialVersionUID = -6379383194147665753L;

    Stroke gridStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0.0f, new float[]{1.0f, 3.0f}, 0.0f);
    Stroke plainStroke = new BasicStroke(); //default 1 px solid
    /**
     * Horizontal pixels per sample; both the scans and the column loop step by this amount.
     */
    int columnWidth = 2;
    CacheStore historySource;
    GradientPaint historyBack;
    /**
     * Used in place of hostHistory while that is null.
     */
    Statistics emptyHistory = new Statistics();
    Statistics hostHistory;
    String title;
    OffscreenPainter offscreen_renderer = new OffscreenPainter(this, this);
    BufferedImage offscreen;
    Dimension offscreenSize;
    Stroke dataStroke;
    Color tickColor;
    Color seriesColorIn;
    Color seriesColorOut;
    Color textColor;
    Color chartSegmentColor;

    HistoryChart() {

        historyBack = new GradientPaint(0.0f, 0.0f, new Color(205, 245, 245, 0),
                0.0f, getHeight(), new Color(225, 255, 250, 70));
        offscreenSize = new Dimension();
        offscreen = null;
        dataStroke = new BasicStroke(2.001f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0.0f, new float[]{1.0f, 0.0f}, 0.0f);

        tickColor = new Color(150, 150, 150, 150);
        seriesColorIn = new Color(20, 100, 20, 70);
        seriesColorOut = new Color(250, 150, 100, 120);
        textColor = new Color(0, 0, 0, 230);
        chartSegmentColor = new Color(70, 130, 150, 100);

        setCursor(new Cursor(Cursor.HAND_CURSOR));

        // Mouse clicks go to a GraphMouseListener that is given this chart.
        this.addMouseListener(new GraphMouseListener(this));
    }

    public void setData(CacheStore history, Statistics summary, String description) {
        this.historySource = history;
        this.title = description;

        hostHistory = summary;

        repaint();

    }

    @Override
    public void paint(Graphics g) {

        ChartSegment[] segs = CacheStore.getSegments();
        boolean hasSegments = (segs != null);

        if (Settings.offscreenPainting) {
            offscreen_renderer.paint(g);
            // With segments present, the offscreen result is final. Without them, paint2 also runs
            // directly after the offscreen painter.
            if (hasSegments) {
                return;
            }
        }

        paint2(g);

    }

    @Override
    public void paint2(Graphics g) {


        // Grid spacing is a third of the height; for example, a height of 90 gives lines at y 60,
        // 30 and 0.
        int subdivisions = (int) ((float) getHeight() / 3);




        ChartSegment[] v = CacheStore.getSegments();
        boolean hasSegments = v != null;


        int leftmargin = 35;

        Graphics2D g2d = (Graphics2D) g;

        g2d.setPaint(historyBack);

        g2d.fillRect(0, 0, getWidth(), getHeight());



        // Without a cache source, only the background is shown.
        if (historySource == null) {
            return;
        }




        Statistics summary;

        if (hostHistory == null) {
            summary = emptyHistory;
        } else {
            summary = hostHistory;
        }

        ArrayList<Long> in = summary.getIncoming();
        // Starting at 10 keeps the divisor non-zero and stops tiny values from filling the full
        // height.
        long max = 10;

        int xcoord = 0;

        // Only samples that fit right of the 35-pixel margin count. With width 235 that is 200 / 2
        // + 1 = 101 of the newest samples.
        for (int i = 0; i < in.size(); i++) {
            //obtain the maximum value of both series, normalize everything to that
            if (i > (getWidth() - leftmargin) / columnWidth && hasSegments) {
                break;
            }

            long data = in.get(in.size() - i - 1);

            if (data > max) {
                max = data;
            }


            xcoord++;

            if (hasSegments && xcoord > (getWidth() - leftmargin) / columnWidth) {
                break;
            }
            if (!hasSegments) {
                break;
            }
        }

        ArrayList<Long> out = summary.getOutgoing();

        xcoord = 0;
        for (int i = 0; i < out.size(); i++) {

            if (i > (getWidth() - leftmargin) / columnWidth && hasSegments) {
                break;
            }

            long data = out.get(out.size() - i - 1);

            if (data > max) {
                max = data;
            }

            xcoord++;

            if (xcoord > (getWidth() - leftmargin) / columnWidth && hasSegments) {
                break;
            }
            if (!hasSegments) {
                break;
            }
        }




        int yaxis = getHeight() - subdivisions;



        // horizontal grid lines, one per subdivision
        g2d.setStroke(gridStroke);
        do {


            g2d.setColor(tickColor);

            g2d.drawLine(getWidth(), yaxis, leftmargin - 5, yaxis);

            g2d.setFont(Painter2.chartFont);
            g2d.setColor(Color.white);

            yaxis = yaxis - subdivisions;

            // A line that would fall between y 1 and y 3 is moved to y 1, which keeps the top grid
            // line inside the label.
            if (yaxis > 0 && yaxis <= 3) {
                yaxis=1;
            }

        } while (yaxis >= 0);

        int itemcount = 0;
        g2d.setStroke(dataStroke);
        // The newest sample goes at the right edge, and each older one moves 2 pixels left. out
        // must be at least as long as in, because both are read at index i.
        for (int i = in.size() - 1; i > -1 && i <= in.size() - 1; i--) {

            long inVal = in.get(i);
            long outVal = out.get(i);

            int num = 1;

            int rectXcoord = (getWidth() - itemcount * columnWidth) - 2;

            // Example: height 90, max 200 and a value of 100 give 45 pixels, a line from y 89 up
            // to y 44. Incoming is drawn after outgoing, so it lies on top where the two overlap.
            float outBound = ((float) outVal / max);

            int pixels = (int) ((getHeight()) * outBound);

            yaxis = getHeight() - pixels;

            g2d.setColor(seriesColorOut);
            g2d.drawLine(rectXcoord, getHeight() - num, rectXcoord, yaxis - num);

            outBound = ((float) inVal / max);

            pixels = (int) ((getHeight()) * outBound);

            yaxis = getHeight() - pixels;

            g2d.setColor(seriesColorIn);
            g2d.drawLine(rectXcoord, getHeight() - num, rectXcoord, yaxis - num);

            // The column that crosses into the margin is still drawn before the loop stops.
            if (rectXcoord < leftmargin && (hasSegments)) {
                break;
            }

            itemcount++;

            if (!hasSegments) {
                break;
            }
        }

        g2d.setStroke(plainStroke);
        yaxis = getHeight() - subdivisions;

        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
        do {


            //value shown at this grid line
            long ratio = (int) ((getHeight() - yaxis) * ((float) max / getHeight()));

            g2d.setFont(Painter2.chartFont);

            g2d.setColor(new Color(255, 255, 255, 100));

            String label = StringUtils2.format(ratio);

            g2d.setColor(textColor);

            g2d.drawString(label, 3, yaxis + 7);

            yaxis = yaxis - subdivisions;

            // Near the top, each following label moves 2 pixels lower.
            if (yaxis <= 10) {
                yaxis += 2;
            }

        } while (yaxis >= 0 && hasSegments);

        g2d.setStroke(plainStroke);

        // A bottom rule and a right-edge rule frame the plot.
        g2d.setColor(chartSegmentColor);
        g2d.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);

        g2d.setColor(new Color(210, 225, 230));
        g2d.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 1);

    }
}
