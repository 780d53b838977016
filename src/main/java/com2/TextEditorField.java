package com2;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JWindow;

import m.ChartSegment;

/**
 * A path field: it shows the current directory; a file or folder dropped onto it makes its folder the current
 * directory, if the field's filter takes it. Where it is editable, Enter opens the typed directory, and with
 * completion on, a popup lists the typed folder's entries that begin with the typed name. Its menus open the
 * folders above the current one, the roots and home, and the folders opened before. Its name field
 * ({@link #textField}, placed by the owner) shows the selected entry: a press edits it, Escape cancels, Enter
 * commits the entry (or no entry, when blank) to the action listeners, and other text goes back to the entry.
 */
public class TextEditorField extends JPanel {

    private static final long serialVersionUID = 1L;

    // Starts non-null: with null, the show and hide animations end after their first step.
    private static ChartSegment[] segments = new ChartSegment[0];
    // Starts non-null: with null, the completion list's keys go on to the next key's branch.
    private static ChartSegment[] pulse = new ChartSegment[0];

    final JTextField pathField = new JTextField(30);
    boolean dropEnabled = true;
    FileFilter fileFilter;
    File currentDirectory;
    JWindow popup;
    boolean completionEnabled;
    final PopupSelector popupSelector = new PopupSelector();
    final PopupItem popupItem = new PopupItem("\u25be");
    final PopupItem recentItem = new PopupItem("Recent");
    final List<File> recent = new ArrayList<File>();
    final TextEditorView textField = new TextEditorView();
    File selection;
    String suggestion;

    public TextEditorField() {
        super(new BorderLayout());
        add(pathField);
        add(popupSelector, BorderLayout.EAST);
        pathField.setEditable(false);
        pathField.setTransferHandler(new DirectoryTransferHandler(this));
        pathField.addActionListener(new NavigateToPathAction(this));
        popupSelector.add(popupItem);
        popupSelector.add(recentItem);
        popupItem.addActionListener(new CommitFieldAction(this));
        popupItem.menu.addPopupMenuListener(new PopupCloseListener(this));
        recentItem.addActionListener(new CommitSelectionAction(this, popupSelector, recentItem));
        recentItem.menu.addPopupMenuListener(new PopupDeselectListener(this, recentItem));
        textField.setEditable(false);
        textField.addKeyListener(new AutoCompleteKeyAdapter(this));
        textField.addKeyListener(new KeyPressForwarder(KeyBindings.CLOSE_KEY::matches, new KeyListenerAction(this)));
        textField.addMouseListener(new ClosePressAdapter(this));
        textField.addFocusListener(new TextFieldFocusValidator(this));
        updateMenus();
    }

    public static ChartSegment[] getSegments() {
        return segments;
    }

    public static void setSegments(ChartSegment[] value) {
        segments = value;
    }

    public static ChartSegment[] pulseView() {
        return pulse;
    }

    public static void setPulseView(ChartSegment[] value) {
        pulse = value;
    }

    public FileFilter getFileFilter() {
        return fileFilter;
    }

    /** Told, with a "currentDirectory" property change, of each directory opened. */
    public void setCurrentDirectory(File directory) {
        File old = currentDirectory;
        currentDirectory = directory;
        pathField.setText(directory == null ? "" : directory.getPath());
        if (directory != null) {
            recent.remove(directory);
            recent.add(0, directory);
        }
        updateMenus();
        firePropertyChange("currentDirectory", old, directory);
    }

    /** Shows the current directory again in place of typed text. */
    void updatePathState() {
        pathField.setText(currentDirectory == null ? "" : currentDirectory.getPath());
    }

    /** Lists the typed folder's entries as the caret moves. */
    void setCompletionEnabled(boolean enabled) {
        if (enabled && !completionEnabled) {
            pathField.addCaretListener(new PathAutoCompleteListener(this));
        }
        completionEnabled = enabled;
    }

    /**
     * The folders in the directory (the roots, when it is null) whose names begin with the prefix, that the
     * filter takes, in name order.
     */
    List<File> findMatches(File directory, String prefix) {
        File[] files = directory == null ? File.listRoots() : directory.listFiles();
        List<File> matches = new ArrayList<File>();
        for (File file : files == null ? new File[0] : files) {
            String name = directory == null ? file.getPath() : file.getName();
            if (file.isDirectory() && name.startsWith(prefix) && (fileFilter == null || fileFilter.accept(file))) {
                matches.add(file);
            }
        }
        matches.sort(null);
        return matches;
    }

    private void updateMenus() {
        popupItem.menu.removeAll();
        for (File folder = currentDirectory == null ? null : currentDirectory.getParentFile(); folder != null;
                folder = folder.getParentFile()) {
            addItem(popupItem.menu, folder, new OpenPathAction(this, folder));
        }
        popupItem.menu.addSeparator();
        List<File> places = new ArrayList<File>(Arrays.asList(File.listRoots()));
        places.add(new File(System.getProperty("user.home")));
        for (File place : places) {
            addItem(popupItem.menu, place, new OpenSelectedFileAction(this, place));
        }
        popupItem.menu.addSeparator();
        popupItem.menu.add("No folder").addActionListener(new ClearPathAction(this));
        recentItem.menu.removeAll();
        for (File folder : recent) {
            addItem(recentItem.menu, folder, new OpenSelectedPathAction(this, folder));
        }
    }

    private static void addItem(JPopupMenu menu, File folder, ActionListener action) {
        JMenuItem item = menu.add(folder.getPath());
        item.setIcon(FileUtils2.getFileIcon(folder));
        item.addActionListener(action);
    }

    /** The selected entry's name, or nothing. */
    String formatValue() {
        return selection == null ? "" : selection.getName();
    }

    void select(File entry) {
        selection = entry;
        textField.setText(formatValue());
    }

    /** Tells the action listeners of the selected entry (the command is its path; none when there is none). */
    void commit() {
        textField.setEditable(false);
        ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, selection == null ? null : selection.getPath());
        for (ActionListener l : listenerList.getListeners(ActionListener.class)) {
            l.actionPerformed(e);
        }
    }

    public void addActionListener(ActionListener l) {
        listenerList.add(ActionListener.class, l);
    }

    void beginEdit() {
        textField.setEditable(true);
        textField.selectAll();
    }

    void cancelEdit() {
        textField.setText(formatValue());
        textField.setEditable(false);
    }

    /** The text the name field starts from when nothing is typed: the suggestion. */
    String getDefaultText() {
        return suggestion;
    }

    /** Left blank or as suggested, the name field selects nothing. */
    void clearIfEmpty() {
        select(null);
        textField.setEditable(false);
    }
}
