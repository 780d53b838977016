package com2;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

/**
 * A link in the terminal text under the pointer: its action opens the link in the browser.
 */
class HoverItem {

    interface Action {
        void perform();
    }

    final Application panel;
    final int line;
    final int start;
    final String link;

    HoverItem(Application panel, int line, int start, String link) {
        this.panel = panel;
        this.line = line;
        this.start = start;
        this.link = link;
    }

    Action getAction() {
        return () -> {
            try {
                Desktop.getDesktop().browse(URI.create(link));
            } catch (IOException | UnsupportedOperationException | IllegalArgumentException e) {
                System.err.println("Cannot open " + link + ": " + e);
            }
        };
    }

    /**
     * Takes the link's underline off the view.
     */
    void close() {
        panel.repaint();
    }
}
