package com2;

import javax.swing.JPanel;

/**
 * A view of a session: the component a page shows while it works with a session.
 */
public class CancelableComponent extends JPanel {

    private static final long serialVersionUID = 1L;

    SessionHolder sessionHolder;

    public SessionHolder getSessionHolder() {
        return sessionHolder;
    }
}
