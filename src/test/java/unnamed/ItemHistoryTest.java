package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class ItemHistoryTest {

    @Test
    void removeTakesTheItemOfThatNameAwayAndTellsTheListener() {
        App app = new App();
        app.viewModel = new ViewModel(null);
        ItemHistory history = new ItemHistory();
        MenuItemModel alpha = new MenuItemModel("A", "alpha");
        MenuItemModel beta = new MenuItemModel("B", "beta");
        history.setItems(new ArrayList<MenuItemModel>(Arrays.asList(alpha, beta)));
        List<MenuItemModel> removed = new ArrayList<MenuItemModel>();
        history.setListener(removed::add);
        MenuItemModel other = new MenuItemModel("X", "alpha");
        assertSame(alpha, history.findMatch(other));
        history.remove(other);
        assertEquals(Arrays.asList(beta), history.getItems());
        assertEquals(Arrays.asList(other), removed);
        assertSame(beta, history.findByName("beta"));
        assertNull(history.findByName(null));
    }

    @Test
    void fieldTextStopsBeforeItsAccessory() {
        ItemPanel3 field = new ItemPanel3();
        int right = field.getInsets().right;
        JButton button = new JButton("x");
        field.setAccessory(button);
        field.setSize(200, 30);
        field.doLayout();
        assertEquals(right + button.getPreferredSize().width, field.getInsets().right);
        assertTrue(field.getBounds().contains(button.getBounds()));
        field.setAccessory(null);
        assertEquals(right, field.getInsets().right);
    }
}
