package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com2.BoxSpec;
import com2.LayoutControl;
import com2.KeyChordField;
import com2.PopupPanel;
import com2.TabGroupsTest;
import com2.TabManager;

/**
 * Widgets > Bindings: each component bound to a value model whose changes the status bar shows, used as a user
 * would.
 */
class BindingsMenuTest {

    static MainWindow window;
    static Container panel;

    @BeforeAll
    static void open() throws Exception {
        new AppLauncher();
        window = AppLauncherTest.startedWindow();
        panel = MainWindowToolsTest.onEdt(() -> (Container) MainWindowToolsTest.open(window, "Bindings"));
    }

    @AfterAll
    static void close() throws Exception {
        MainWindowToolsTest.onEdt(() -> {
            for (Window owned : window.getOwnedWindows()) owned.dispose();
            return null;
        });
    }

    static String status() throws Exception {
        return MainWindowToolsTest.onEdt(() -> ((JLabel) window.app.statusBar.getComponent(0)).getText());
    }

    @Test
    void textFieldCommitsOnEnterAndWhenFocusLeaves() throws Exception {
        JTextField text = (JTextField) panel.getComponent(0);
        MainWindowToolsTest.onEdt(() -> { text.setText("hello"); text.postActionEvent(); return null; });
        assertEquals("Text: hello", status());
        MainWindowToolsTest.onEdt(() -> {
            text.setText("bye");
            for (FocusListener l : text.getFocusListeners()) l.focusLost(new FocusEvent(text, FocusEvent.FOCUS_LOST, true));
            return null;
        });
        assertEquals("Text: bye", status());
    }

    @Test
    void checkControlReadsNullAsCheckedAndTheSelectKeySwitchesIt() throws Exception {
        LayoutControl check = (LayoutControl) panel.getComponent(1);
        assertTrue(MainWindowToolsTest.onEdt(check::isSelected));
        MainWindowToolsTest.onEdt(() -> { MainWindowToolsTest.key(check, KeyEvent.KEY_RELEASED, KeyEvent.VK_A, 0); return null; });
        assertTrue(MainWindowToolsTest.onEdt(check::isSelected));
        MainWindowToolsTest.onEdt(() -> { MainWindowToolsTest.key(check, KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE, 0); return null; });
        assertEquals("Checked: false", status());
        MainWindowToolsTest.onEdt(() -> { MainWindowToolsTest.key(check, KeyEvent.KEY_RELEASED, KeyEvent.VK_ESCAPE, 0); return null; });
        assertEquals("Checked: true", status());
    }

    @Test
    void datePickerTakesATypedDateAsMillisecondsAndKeepsTheLastOneForBadText() throws Exception {
        PopupPanel date = (PopupPanel) panel.getComponent(2);
        JTextField field = date.getTextField();
        MainWindowToolsTest.onEdt(() -> { field.setText("2024-02-29"); field.postActionEvent(); return null; });
        assertEquals("Date: " + new SimpleDateFormat("yyyy-MM-dd").parse("2024-02-29").getTime(), status());
        MainWindowToolsTest.onEdt(() -> { field.setText("2024-02-30"); field.postActionEvent(); return null; });
        assertEquals("2024-02-29", MainWindowToolsTest.onEdt(field::getText));
    }

    @Test
    void datePickerCalendarStaysOpenAsFocusMovesAndADayPickedReachesTheModel() throws Exception {
        JButton button = (JButton) ((PopupPanel) panel.getComponent(2)).getComponent(1);
        MainWindowToolsTest.waitFor(() -> {
            button.requestFocus();
            return button.isFocusOwner();
        });
        MainWindowToolsTest.onEdt(() -> { button.doClick(); return null; });
        Thread.sleep(300);
        MenuElement[] open = MainWindowToolsTest.onEdt(() -> MenuSelectionManager.defaultManager().getSelectedPath());
        assertEquals(1, open.length, "the calendar is still open");
        JPopupMenu calendar = (JPopupMenu) open[0];
        MainWindowToolsTest.onEdt(() -> {
            Component next = ((Container) ((Container) calendar.getComponent(0)).getComponent(0)).getComponent(2);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                next.dispatchEvent(new MouseEvent(next, id, 0, id == MouseEvent.MOUSE_PRESSED ? MouseEvent.BUTTON1_DOWN_MASK : 0,
                        2, 2, 1, false, MouseEvent.BUTTON1));
            }
            return null;
        });
        Thread.sleep(300);
        assertTrue(MainWindowToolsTest.onEdt(calendar::isVisible), "the next month shows");
        MainWindowToolsTest.onEdt(() -> {
            for (Component day : ((Container) ((Container) calendar.getComponent(0)).getComponent(1)).getComponents()) {
                if (day instanceof JButton && ((JButton) day).getText().equals("2")) ((JButton) day).doClick();
            }
            return null;
        });
        assertFalse(MainWindowToolsTest.onEdt(calendar::isVisible));
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(Long.parseLong(status().substring("Date: ".length())));
        assertEquals(2, picked.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    void valuesBoxChecksTheModelsValuesAndCommitsEachSwitch() throws Exception {
        BoxSpec values = (BoxSpec) panel.getComponent(3);
        LayoutControl three = (LayoutControl) values.getComponent(2);
        assertTrue(MainWindowToolsTest.onEdt(() -> ((LayoutControl) values.getComponent(1)).isSelected() && !three.isSelected()));
        MainWindowToolsTest.onEdt(() -> { MainWindowToolsTest.key(three, KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE, 0); return null; });
        assertEquals("Values: one,two,three", status());
    }

    @Test
    void tabsSelectedInAGroupOrPickedFromTheListReachTheModel() throws Exception {
        TabManager tabs = (TabManager) panel.getComponent(4);
        JTabbedPane first = MainWindowToolsTest.onEdt(() -> (JTabbedPane) ((Container) tabs.getComponent(1)).getComponent(0));
        MainWindowToolsTest.onEdt(() -> { first.setSelectedIndex(1); return null; });
        assertEquals("Tab: Two", status());
        ManagedWindow list = TabGroupsTest.shownTabList(tabs);
        MainWindowToolsTest.onEdt(() -> { ((JList<?>) list.getContentPane().getComponent(0)).setSelectedIndex(2); return null; });
        assertEquals("Tab: Three", status());
        assertFalse(MainWindowToolsTest.onEdt(list::isShowing));
    }

    @Test
    void tabListHidesWhenFocusLeavesAndTheSameClickDoesNotReopenIt() throws Exception {
        TabManager tabs = (TabManager) panel.getComponent(4);
        ManagedWindow list = TabGroupsTest.shownTabList(tabs);
        JButton button = (JButton) tabs.getComponent(0);
        MainWindowToolsTest.onEdt(() -> {
            for (WindowFocusListener l : list.getWindowFocusListeners()) l.windowLostFocus(new WindowEvent(list, WindowEvent.WINDOW_LOST_FOCUS));
            button.doClick();
            return null;
        });
        assertFalse(MainWindowToolsTest.onEdt(list::isShowing));
        Thread.sleep(350);
        MainWindowToolsTest.onEdt(() -> {
            button.doClick();
            new JDialog(list).setVisible(true);
            for (WindowFocusListener l : list.getWindowFocusListeners()) l.windowLostFocus(new WindowEvent(list, WindowEvent.WINDOW_LOST_FOCUS));
            return null;
        });
        assertTrue(MainWindowToolsTest.onEdt(list::isShowing));
        MainWindowToolsTest.onEdt(() -> { list.setShown(false); return null; });
    }

    @Test
    void keyChordFieldRecordsModifiersAndMainKey() throws Exception {
        KeyChordField field = (KeyChordField) panel.getComponent(6);
        String text = MainWindowToolsTest.onEdt(() -> {
            MainWindowToolsTest.key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_CONTROL, KeyEvent.CTRL_DOWN_MASK);
            MainWindowToolsTest.key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK);
            MainWindowToolsTest.key(field, KeyEvent.KEY_RELEASED, KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK);
            MainWindowToolsTest.key(field, KeyEvent.KEY_RELEASED, KeyEvent.VK_CONTROL, 0);
            return field.getText();
        });
        assertEquals(KeyEvent.getKeyText(KeyEvent.VK_CONTROL) + "+S", text);
    }
}
