package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class RowTableTest {

    final List<String> calls = new ArrayList<String>();
    final ItemModel model = new ItemModel();
    final RowTable table;

    RowTableTest() {
        for (String name : new String[] {"a", "b", "c"}) {
            model.addItem(new MenuItemModel(name.toUpperCase(), name));
        }
        table = new RowTable(model, true);
        table.setSize(200, 100);
        table.setActionHandler(new RowActionHandler() {
            public void onItemSelected(MenuItemModel item, int row) {
                calls.add("selected " + item.getName() + " " + row);
            }

            public void onItemActivated(MenuItemModel item, int row) {
                calls.add("activated " + item.getName() + " " + row);
            }
        });
    }

    void hoverAndPress(int row, int button) {
        Rectangle cell = table.getCellRect(row, 0, true);
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, cell.x + 1, cell.y + 1, 0, false));
        ((JButton) table.getHeaderPanel().getComponent(button)).doClick();
    }

    @Test
    void removeTakesTheHoveredRowOutAndTellsTheHandler() {
        hoverAndPress(1, 1);
        assertEquals(2, model.getRowCount());
        assertEquals("c", ((MenuItemModel) model.getValueAt(1, 0)).getName());
        assertEquals(List.of("selected b 1"), calls);
    }

    @Test
    void editHandsTheHoveredItemToTheHandler() {
        hoverAndPress(2, 0);
        assertEquals(3, model.getRowCount());
        assertEquals(List.of("activated c 2"), calls);
    }
}
