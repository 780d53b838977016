package com2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.function.Supplier;

import javax.swing.JPanel;

/**
 * A panel that shows one content component, taken from its source when made and anew each time the panel is
 * shown.
 */
public class ContentPanel extends JPanel {

    private final Supplier<Component> source;
    private Component content;

    public ContentPanel(Supplier<Component> source) {
        super(new BorderLayout());
        this.source = source;
        refresh();
        setContent(this, content, false);
        addAncestorListener(new AncestorUpdateListener(this));
    }

    void refresh() {
        content = source.get();
    }

    static Component getContent(ContentPanel panel) {
        return panel.content;
    }

    /** Shows the content, in place of what the panel showed (beside it, when kept). */
    static void setContent(ContentPanel panel, Component content, boolean keep) {
        if (!keep) {
            panel.removeAll();
        }
        panel.add(content);
        panel.revalidate();
        panel.repaint();
    }
}
