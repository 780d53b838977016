package com2;

import java.awt.Color;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * A notification on the screen: a small window of its own, which a {@link ScreenWindowRegistry} places with the
 * others. A press on it closes it; a primary press hides it first.
 */
public class Dialog2 {

    /** Starts true: while it is false, {@link DialogVisibilityAction} shows a shown dialog again instead of hiding it. */
    private static boolean fadingDialog = true;
    private static boolean fadingPanel;
    private static boolean flagSet;
    private static boolean layoutEnabled;

    boolean visible;
    boolean mouseEnabled = true;
    private final JWindow window = new JWindow();
    private final ScreenWindowRegistry tracker;
    private final ManagedAction visibility = new DialogVisibilityAction(this);
    private final List<ManagedAction> actions = new ArrayList<ManagedAction>();

    public Dialog2(String message, ScreenWindowRegistry tracker) {
        this.tracker = tracker;
        JLabel label = new JLabel(message);
        label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
                BorderFactory.createEmptyBorder(8, 12, 8, 12)));
        label.addMouseListener(new EditorPressListener(this));
        window.add(label);
        window.setAlwaysOnTop(true);
        window.pack();
        actions.add(new UnregisterTaskAction(this, tracker));
        Registry.dialogs.add(this);
        tracker.register(window);
    }

    /** Shows the notification if it is hidden, hides it if it is shown. */
    public void toggle() {
        visibility.begin();
        visibility.finish();
    }

    /** Closes the notification: its window goes, and its close actions run, each once. */
    public void close() {
        window.dispose();
        visibility.reset();
        for (ManagedAction action : new ArrayList<ManagedAction>(actions)) {
            action.finish();
        }
    }

    /** Sizes the window to its message and lays the notifications out again. */
    static void prepare(Dialog2 dialog) {
        dialog.window.pack();
        dialog.tracker.updateLayout();
    }

    void showNow() {
        window.setVisible(true);
        visible = true;
    }

    void hideNow() {
        window.setVisible(false);
        visible = false;
    }

    void onPrimaryPress() {
        hideNow();
    }

    void onPress() {
        close();
    }

    public Window getWindow() {
        return window;
    }

    void removeAction(ManagedAction action) {
        actions.remove(action);
    }

    public static boolean isFadingDialog() {
        return fadingDialog;
    }

    public static void setFadingDialog(boolean value) {
        fadingDialog = value;
    }

    public static boolean isFadingPanel() {
        return fadingPanel;
    }

    public static void setFadingPanel(boolean value) {
        fadingPanel = value;
    }

    public static boolean isFlagSet() {
        return flagSet;
    }

    public static void setFlagSet(boolean value) {
        flagSet = value;
    }

    public static boolean isLayoutEnabled() {
        return layoutEnabled;
    }

    public static void setLayoutEnabled(boolean value) {
        layoutEnabled = value;
    }
}
