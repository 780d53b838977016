package com2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A search field over a list of lines: what is typed becomes the query of the panel's model, and the list
 * below shows the lines that match. Up and Down in the field move through the list; what is typed in the
 * list goes on to the field; Enter moves to the first line found. The lines are read again whenever a property
 * of the panel changes (when it is shown, for one).
 */
public class SearchPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    final SearchModel model;
    final JTextField field = new JTextField(30);
    final JList<String> results = new JList<>();

    public SearchPanel(List<String> lines) {
        super(new BorderLayout());
        model = new SearchModel(lines);
        JScrollPane scroll = new JScrollPane(results);
        scroll.getVerticalScrollBar().setUI(new StyledScrollBarUI());
        add(field, BorderLayout.NORTH);
        add(scroll, BorderLayout.CENTER);
        field.getDocument().addDocumentListener(new OwnerTextListener(this));
        KeyEventSource arrows = e -> e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN;
        field.addKeyListener(new KeyPressForwarder(arrows, e -> forward(e, results)));
        field.addKeyListener(new KeyReleaseForwarder(arrows, e -> forward(e, results)));
        results.addKeyListener(new KeyTypeForwarder(null, e -> forward(e, field)));
        field.addKeyListener(new ActivateKeyAdapter(this));
        addPropertyChangeListener(new PropertyChangeForwarder(this));
        refresh();
    }

    /** Searches for the text in the field and moves to the first line found. */
    void search() {
        model.setQuery(field.getText());
        refresh();
        if (results.getModel().getSize() > 0) {
            results.setSelectedIndex(0);
            results.requestFocusInWindow();
        }
    }

    /**
     * Where the text typed in the field occurs in a text, whatever its case; the terminal marks a
     * link whose whole text is one of these.
     */
    public List<Match> find(String text) {
        List<Match> found = new ArrayList<>();
        String query = field.getText().toLowerCase(Locale.ROOT);
        String searched = text.toLowerCase(Locale.ROOT);
        for (int at = query.isEmpty() ? -1 : searched.indexOf(query); at >= 0; at = searched.indexOf(query, at + 1)) {
            found.add(new Match(at, at + query.length(), text.substring(at, at + query.length())));
        }
        return found;
    }

    /** One place a text was found: from start to end (not included). */
    public static class Match {

        private final int start;
        private final int end;
        private final String linkInfo;

        Match(int start, int end, String linkInfo) {
            this.start = start;
            this.end = end;
            this.linkInfo = linkInfo;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        /** The text found. */
        public String getLinkInfo() {
            return linkInfo;
        }
    }

    /** Shows the lines that match the model's query. */
    void refresh() {
        results.setListData(model.matches().toArray(new String[0]));
    }

    private static void forward(KeyEvent e, Component target) {
        target.dispatchEvent(new KeyEvent(target, e.getID(), e.getWhen(), e.getModifiersEx(), e.getKeyCode(), e.getKeyChar(), e.getKeyLocation()));
    }
}
