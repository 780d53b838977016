package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingUtilities;

/**
 * Makes the program's small buttons and labels, and releases components that are done with.
 */
public class FileOps {

    public static ToolbarButton createButton(String text) {
        return new ToolbarButton(text);
    }

    public static AntialiasedLabel createLabel(String text) {
        return new AntialiasedLabel(text);
    }

    /**
     * Removes the component's mouse and component listeners and, for a container, its children.
     */
    public static void releaseComponent(Component c) {
        for (MouseListener l : c.getMouseListeners()) {
            c.removeMouseListener(l);
        }
        for (MouseMotionListener l : c.getMouseMotionListeners()) {
            c.removeMouseMotionListener(l);
        }
        for (ComponentListener l : c.getComponentListeners()) {
            c.removeComponentListener(l);
        }
        if (c instanceof Container) {
            ((Container) c).removeAll();
        }
    }

    /**
     * A lighter shade of the colour.
     */
    public static Color adjustColor(Color base) {
        return base.brighter();
    }

    /**
     * Lays out and paints every window again, after an option that changes how they look.
     */
    public static void update() {
        for (Window window : Window.getWindows()) {
            SwingUtilities.updateComponentTreeUI(window);
        }
    }
}
