package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class TableMouseListener implements MouseListener {
    final StyledTable table;

    TableMouseListener(StyledTable t) { table = t; }

    public void mouseReleased(MouseEvent event) { }

    public void mousePressed(MouseEvent event) {
        if(event.getButton() == MouseEvent.BUTTON3 && event.getClickCount() == 1) {
            int row = table.rowAtPoint(event.getPoint());
            int modelRow = table.convertRowIndexToModel(row);

            table.getSelectionModel().setSelectionInterval(modelRow, modelRow);

            DataModel model = (DataModel) table.getModel();

            model.showRowMenu(modelRow);
        }
    }

    public void mouseExited(MouseEvent event)  { }

    public void mouseEntered(MouseEvent event) { }

    public void mouseClicked(MouseEvent event) {
        if(event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() == 2)
            table.activate();
    }

}
