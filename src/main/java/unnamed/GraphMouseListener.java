package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on a history chart names what it shows in the status bar.
 */
class GraphMouseListener extends MouseAdapter {

    final HistoryChart chart;

    GraphMouseListener(HistoryChart chart) {
        this.chart = chart;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        App.getInstance().statusBar.setMessage(chart.title);
    }
}
