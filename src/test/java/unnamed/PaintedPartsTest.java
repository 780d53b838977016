package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.MainWindowToolsTest.onEdt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Widgets > Painted labels and Tools > Host, as the main window makes them.
 */
class PaintedPartsTest {

    static MainWindow window;

    @BeforeAll
    static void start() throws Exception {
        new AppLauncher();
        window = AppLauncherTest.startedWindow();
    }

    static BufferedImage paint(Component c, int width, int height) throws Exception {
        return onEdt(() -> {
            c.setSize(width, height);
            c.doLayout();
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            c.paint(image.getGraphics());
            return image;
        });
    }

    static Color at(BufferedImage image, int x, int y) {
        return new Color(image.getRGB(x, y), true);
    }

    @Test
    void labelBackgroundFollowsSelectionAndScrollBarIsPaintedByState() throws Exception {
        Container part = onEdt(() -> window.paintedLabels());
        Container labels = (Container) part.getComponent(0);
        JLabel label = (JLabel) labels.getComponent(0);
        assertEquals(12, label.getInsets().left);
        assertEquals(new Color(200, 220, 240), at(paint(label, 80, 30), 40, 2));
        onEdt(() -> {
            ((JCheckBox) labels.getComponent(1)).doClick();
            return null;
        });
        assertEquals(new Color(255, 200, 120), at(paint(label, 80, 30), 40, 2));
        assertNotEquals(0, at(paint(labels.getComponent(2), 80, 30), 40, 2).getAlpha());

        JScrollBar bar = ((JScrollPane) part.getComponent(1)).getVerticalScrollBar();
        BufferedImage image = paint(bar, 16, 200);
        assertEquals(new Color(120, 160, 200), at(image, 8, 5));
        assertEquals(new Color(120, 160, 200), at(image, 8, 194));
        assertEquals(new Color(225, 235, 245), at(image, 8, 150));
        onEdt(() -> {
            bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_ENTERED, 0, 0, 8, 150, 0, false));
            return null;
        });
        assertEquals(new Color(200, 220, 240), at(paint(bar, 16, 200), 8, 150));
    }

    @Test
    void hostChartsDrawTheChecksKept() throws Exception {
        Container part = onEdt(() -> window.hostCharts());
        BarLabel bands = (BarLabel) part.getComponent(0);
        HostEntry host = bands.getModel();
        onEdt(() -> {
            for (long value : new long[] {10, -1, 20}) {
                host.add(new DataPoint(value));
            }
            return null;
        });
        // newest at the right: 20 (answered, green), -1 (red), 10 (green)
        BufferedImage image = paint(bands, 100, 20);
        assertTrue(at(image, 98, 18).getGreen() > at(image, 98, 18).getRed());
        assertTrue(at(image, 95, 18).getRed() > at(image, 95, 18).getGreen());
        // one of three unanswered: (100 - 5) / 3 + 2 = 33 px from the right
        image = paint(part.getComponent(1), 100, 20);
        assertNotEquals(0, at(image, 68, 10).getAlpha());
        assertEquals(0, at(image, 60, 10).getAlpha());
        // mean answer time 15 ms: 100 / 500 * 15 + 2 = 5 px
        image = paint(part.getComponent(2), 100, 20);
        assertNotEquals(0, at(image, 96, 10).getAlpha());
        assertEquals(0, at(image, 90, 10).getAlpha());
        // the newest marker of the timeline is green
        image = paint(part.getComponent(3), 100, 20);
        assertTrue(at(image, 99, 19).getGreen() > at(image, 99, 19).getRed());

        // in/out columns, newest at the right: the in column covers the out one, unless unanswered
        HistoryChart history = (HistoryChart) part.getComponent(4);
        image = paint(history, 100, 90);
        assertTrue(at(image, 98, 85).getRed() < 200);
        assertTrue(at(image, 96, 85).getRed() > 250);
        assertEquals(Color.WHITE, at(image, 92, 85));
        onEdt(() -> {
            history.dispatchEvent(new MouseEvent(history, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
            return null;
        });
        assertEquals("localhost", ((JLabel) App.getInstance().statusBar.getComponent(0)).getText());

        // answer times from 10 (lowest) to 20 (highest): a full bar for 20, none for 10
        image = paint(part.getComponent(5), 100, 60);
        assertNotEquals(Color.WHITE, at(image, 98, 10));
        assertEquals(Color.WHITE, at(image, 94, 10));
    }

    @Test
    void offscreenPainterPaintsAtTheScreenScale() throws Exception {
        JLabel component = new JLabel();
        component.setSize(40, 20);
        double[] scale = new double[1];
        OffscreenPainter painter = new OffscreenPainter(component, g -> {
            scale[0] = ((Graphics2D) g).getTransform().getScaleX();
            g.setColor(Color.RED);
            g.fillRect(0, 0, 10, 10);
        });
        BufferedImage image = new BufferedImage(80, 40, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.scale(2, 2);
        painter.paint(g);
        assertEquals(2, scale[0]);
        assertEquals(80, painter.buffer.getWidth());
        assertEquals(Color.RED, at(image, 19, 19));
        assertEquals(Color.WHITE, at(image, 30, 30));
    }

    @Test
    void checksKeepAnswerTimesAndCountTheUnanswered() {
        assertTrue(new HostEntry("localhost").check().isValid());
        assertFalse(new HostEntry("no-such-host.invalid").check().isValid());
        HostEntry host = new HostEntry("localhost");
        assertEquals(0, host.getCache().getRate());
        host.add(new DataPoint(4));
        host.add(new DataPoint(-1));
        host.add(new DataPoint(8));
        assertEquals(1, host.getCache().getMarkedCount());
        assertEquals(6, host.getCache().getRate());
        assertEquals(0, host.getCache().getHistory().get(1).getType());
    }
}
