package unnamed;

import javax.swing.JPopupMenu;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * Context menus for the program's text fields.
 */
public class Popups {

    /**
     * Gives the field a right-click menu that cuts, copies and pastes.
     */
    public static void install(JTextComponent field) {
        JPopupMenu menu = new JPopupMenu();
        menu.add(new DefaultEditorKit.CutAction()).setText("Cut");
        menu.add(new DefaultEditorKit.CopyAction()).setText("Copy");
        menu.add(new DefaultEditorKit.PasteAction()).setText("Paste");
        field.setComponentPopupMenu(menu);
    }
}
