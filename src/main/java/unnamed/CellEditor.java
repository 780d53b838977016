package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Edits the skin cell of the settings table with a list of skins; choosing one ends the edit and puts the skin on.
 */
class CellEditor extends DefaultCellEditor {

    private static final long serialVersionUID = 1L;

    CellEditor(String... skins) {
        super(new JComboBox<String>(skins));
        ((JComboBox<?>) getComponent()).addItemListener(new CellEditorItemListener(this));
    }

    /**
     * Makes the edited skin the setting, and repaints every window in it.
     */
    static void commit(CellEditor editor) {
        App app = App.getInstance();
        Settings settings = app.getSettings();
        settings.setSkin((String) editor.getCellEditorValue());
        app.configure(settings.getLocale(), settings.getThemeName(), settings.getSkin());
        FileOps.update();
    }
}
