/*
 * A read-only, non-selectable TextEditorView. Inside a non-opaque window it paints itself through
 * a cached translucent image, and it loads classpath icons through a cache shared by all
 * instances.
 */
package unnamed;

import com2.EmptyInsetsBorder;
import com2.TextEditorView;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Transparency;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class TranslucentPanel extends TextEditorView {

    private static final long serialVersionUID = 1L;
    private BufferedImage cachedImage = null;

    public TranslucentPanel() {
        this(15);

    }

    public TranslucentPanel(int numColumns1D) {
        super(numColumns1D);
        setEditingEnabled(false);
        setSelectionEnabled(false);
        setBorder(new EmptyInsetsBorder(3, 10, 3, 3));

        App.getInstance().prepare();
        setFont(Painter2.getTextFont());
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        super.paint(g);
    }

    @Override
    public void paintComponent(Graphics g) {
        String name = NodeSelectTree.getCachedKey();
        Container ancestor = getTopLevelAncestor();
        if (ancestor instanceof Window && !((Window) ancestor).isOpaque()) {
            int w = getWidth();
            int h = getHeight();
            // The buffer is reused across paints and rebuilt only when the component's width or
            // height changes.
            if (cachedImage == null || cachedImage.getWidth() != w || cachedImage.getHeight() != h) {
                cachedImage = getGraphicsConfiguration().createCompatibleImage(w, h, Transparency.TRANSLUCENT);
            }
            Graphics g2 = cachedImage.createGraphics();
            // finally disposes of the image graphics even when painting throws.
            try {
                super.paintComponent(g2);
            } finally {
                g2.dispose();
            }
            g.drawImage(cachedImage, 0, 0, w, h, 0, 0, w, h, null);
            // When the cached key from NodeSelectTree is null, the method goes on to paint the
            // component a second time, directly onto g.
            if (name != null)
                return;
        }
        super.paintComponent(g);
    }

    private static final Map<String, ImageIcon> iconCache = new HashMap<String, ImageIcon>();

    public ImageIcon getIcon(String path) {
        return loadIcon(getClass(), path);
    }

    public ImageIcon loadIcon(Class clazz, String path) {
        // Keyed by class name and path: class unnamed.TranslucentPanel with path icons/x.png gives
        // the key unnamed.TranslucentPanel:icons/x.png and loads /icons/x.png from the classpath
        // root. The same path requested through another class is cached as a separate entry.
        String key = clazz.getCanonicalName() + ":" + path;
        if (!iconCache.containsKey(key)) {
            String nkey = "/" + path;
            iconCache.put(key, new ImageIcon(clazz.getResource(nkey)));
        }
        return iconCache.get(key);
    }
}
