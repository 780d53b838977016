package com2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.List;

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

    /** Shows the lines that match the model's query. */
    void refresh() {
        results.setListData(model.matches().toArray(new String[0]));
    }

    private static void forward(KeyEvent e, Component target) {
        target.dispatchEvent(new KeyEvent(target, e.getID(), e.getWhen(), e.getModifiersEx(), e.getKeyCode(), e.getKeyChar(), e.getKeyLocation()));
    }
}
