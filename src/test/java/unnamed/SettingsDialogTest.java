package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;

class SettingsDialogTest {

    @Test
    void settingsWindowWritesTheOptionAndTheSkinAndCloses() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        SwingUtilities.invokeAndWait(() -> {
            FileTableOwnerTest.menuItem(window, "Settings...").doClick();
            SettingsDialog dialog = null;
            for (Window w : window.getOwnedWindows()) {
                dialog = w instanceof SettingsDialog && w.isShowing() ? (SettingsDialog) w : dialog;
            }
            assertTrue(dialog.config.text.getText().contains("Look and feel: Metal"));
            dialog.options.rulesBox.doClick();
            assertTrue(App.getInstance().getSettings().isCheckedOption());
            dialog.table.editCellAt(0, 1);
            ((JComboBox<?>) dialog.table.getEditorComponent()).setSelectedItem("Steel");
            assertFalse(dialog.table.isEditing());
            assertEquals("Steel", dialog.table.getValueAt(0, 1));
            assertEquals("Steel", App.getInstance().getSettings().getSkin());
            assertInstanceOf(DefaultMetalTheme.class, MetalLookAndFeel.getCurrentTheme());
            ToolWindowTest.button(dialog, "Close").doClick();
            assertFalse(dialog.isVisible());
            Settings settings = App.getInstance().getSettings();
            settings.setSkin("Ocean");
            App.getInstance().configure(settings.getLocale(), settings.getThemeName(), settings.getSkin());
        });
    }
}
