package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com2.ContentPanel;
import com2.TableView;

/**
 * Tools > Tooltips, as a user opens it and adds an entry.
 */
class TooltipsMenuTest {

    @Test
    void toolsMenuPutsTheConfigsTooltipsOnItsButtonAndListsTheEntries() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        ContentPanel content = MainWindowToolsTest.onEdt(() -> (ContentPanel) MainWindowToolsTest.open(window, "Tooltips"));
        SwingUtilities.invokeAndWait(() -> {
            JPanel part = (JPanel) content.getComponent(0);
            JButton sample = (JButton) part.getComponent(0);
            assertEquals("A plain tooltip", sample.getToolTipText());
            assertEquals(2, Arrays.stream(sample.getMouseListeners())
                    .filter(l -> l.getClass().getSimpleName().equals("WindowActivationListener")).count());
            JTextField text = (JTextField) part.getComponent(3);
            text.setText("Another tooltip");
            text.postActionEvent();
            assertEquals("Another tooltip", sample.getToolTipText());
            assertEquals(4, ((JTable) ((TableView) part.getComponent(2)).getViewport().getView()).getRowCount());
            SwingUtilities.getWindowAncestor(content).dispose();
            window.dispose();
        });
    }
}
