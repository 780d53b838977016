package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com2.SearchPanel;

class SearchLogMenuTest {

    @Test
    void toolsSearchLogFindsTheLoggedLines() throws Exception {
        Log.write("searched-log marker");
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        Component[] part = new Component[1];
        SwingUtilities.invokeAndWait(() -> part[0] = RemoteBrowserPartsTest.openFromToolsMenu(window, "Search log"));
        SearchPanel panel = (SearchPanel) part[0];
        JList<?> results = (JList<?>) ((JScrollPane) panel.getComponent(1)).getViewport().getView();
        SwingUtilities.invokeAndWait(() -> ((JTextField) panel.getComponent(0)).setText("SEARCHED-LOG"));
        assertEquals(1, results.getModel().getSize());
        assertTrue(results.getModel().getElementAt(0).toString().contains("marker"));
    }
}
