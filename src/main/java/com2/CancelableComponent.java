package com2;

import java.awt.FlowLayout;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import unnamed.FileEntry;
import unnamed.Log;

/**
 * A view of a session: the component a page shows while it works with a session. Made with a text,
 * it is an editor of that line of text with undo and redo buttons: Enter submits the text, and
 * Escape, like cancel(), brings back the last submitted text of every editor. The class also holds
 * the background images that ScaledImageBuffer scales.
 */
public class CancelableComponent extends JPanel {

    private static final long serialVersionUID = 1L;

    public static BufferedImage image = readImage("background.png");
    public static BufferedImage altImage = image;
    public static RenderingHints renderingHints = new RenderingHints(RenderingHints.KEY_INTERPOLATION,
            RenderingHints.VALUE_INTERPOLATION_BILINEAR);

    private static final List<CancelableComponent> editors = new ArrayList<CancelableComponent>();

    SessionHolder sessionHolder;
    JTextField field;
    JButton undoButton;
    JButton redoButton;
    private String submitted;
    FileEntry entry;

    public CancelableComponent() {
    }

    /**
     * The view of a session: it holds the session and starts it.
     */
    public CancelableComponent(SyncSession session) {
        sessionHolder = new SessionHolder();
        sessionHolder.session = session;
        session.component = this;
    }

    public CancelableComponent(String text) {
        super(new FlowLayout(FlowLayout.LEFT));
        field = new JTextField(text, 30);
        undoButton = new JButton("Undo");
        redoButton = new JButton("Redo");
        submitted = text;
        add(field);
        add(undoButton);
        add(redoButton);
        new EditorController(this, field, undoButton, redoButton);
        editors.add(this);
    }

    /**
     * The entry of the project cache that the view shows, or null.
     */
    public FileEntry getEntry() {
        return entry;
    }

    public void setEntry(FileEntry entry) {
        this.entry = entry;
    }

    public SessionHolder getSessionHolder() {
        return sessionHolder;
    }

    public SyncSession getSession() {
        return sessionHolder.getSession();
    }

    /**
     * Connects the session in the background unless it is connected or connecting.
     */
    public void start() {
        SyncSession session = getSession();
        if (!session.isConnected() && !session.isActive()) {
            session.connecting = true;
            new Thread(() -> {
                try {
                    session.connect();
                } catch (AppException e) {
                    Log.log("Connecting failed: " + e.getMessage());
                }
            }, "connect").start();
        }
    }

    /**
     * Cancels every edit not yet submitted.
     */
    public static void cancel() {
        for (CancelableComponent editor : editors) {
            if (!editor.field.getText().equals(editor.submitted)) {
                editor.field.setText(editor.submitted);
            }
        }
    }

    void submit() {
        submitted = field.getText();
    }

    private static BufferedImage readImage(String name) {
        try {
            return ImageIO.read(CancelableComponent.class.getResource(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
