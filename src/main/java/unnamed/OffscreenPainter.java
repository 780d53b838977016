/*
 * Paints a component through an offscreen image: the Painter draws into a buffer sized in device
 * pixels, and the buffer is then copied to the target graphics. paint reads the scale from the
 * target's transform and passes it to paintScaled, which keeps one buffer across calls and
 * replaces it when the device-pixel size or the graphics device changes. The opaque flag picks the
 * buffer type, and also whether each paint first fills the buffer white or clears it to
 * transparent.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class OffscreenPainter {

    Painter painter;

    /**
     * Null until the first paint, which creates it.
     */
    BufferedImage buffer = null;

    Component component;

    /**
     * Last recorded buffer size in device pixels, compared with each new request to decide whether
     * to rebuild.
     */
    Dimension bufferSize = new Dimension();

    /**
     * Used only when scaled is true; the image is then drawn at 1/scale, so 2 halves it.
     */
    float scale = 2;

    boolean scaled = false;

    boolean opaque = true;

    public OffscreenPainter(Component comp, Painter p) {
        component = comp;
        painter = p;
    }

    /**
     * Uses the target's x scale as the system scale, for example 2.0 on a display scaled 200%.
     */
    public void paint(Graphics graphics) {
        paintScaled(graphics, (float) ((Graphics2D) graphics).getTransform().getScaleX(),
                component.getWidth(), component.getHeight());
    }

    /**
     * ID string of the graphics device used for the previous paint.
     */
    String deviceId = "";

    static boolean warned = false;

    public void paintScaled(Graphics graphics, float systemScale, int width, int height) {
        String[] strings = Resources.getStrings();
        Graphics2D g = (Graphics2D) graphics;
        AffineTransform backup = g.getTransform();
        if (!Environment.isEnabled() && systemScale == 1) {
        }
        // Only when Environment is enabled does the system scale reach StringUtils2.
        if (Environment.isEnabled()) {
            StringUtils2.setScale(systemScale);
        }
        // The buffer is in device pixels: a 200x100 component at scale 1.5 needs 300x150.
        int w = (int) (width * systemScale);
        int h = (int) (height * systemScale);
        boolean created = buffer == null;
        if (created) {
            buffer = createBuffer(w, h);
        }
        if (!created || strings != null) {
            boolean sizeChanged = false;
            if (w != bufferSize.width || h != bufferSize.height) {
                sizeChanged = true;
            }

            // Drawing on a different device logs a warning with the new ID and forces a new
            // buffer.
            String deviceId = g.getDeviceConfiguration().getDevice().getIDstring();
            if (!this.deviceId.equals(deviceId)) {
                Log.warn((Object) (warningPrefix + deviceId));
                sizeChanged = true;
            }
            if (sizeChanged) {
                buffer = createBuffer(w, h);
                bufferSize.width = w;
                bufferSize.height = h;
            }
        }
        // Stores the current device after the check so the next paint compares against it.
        this.deviceId = g.getDeviceConfiguration().getDevice().getIDstring();
        // Scaling the buffer's graphics lets the painter work in component units while filling
        // every device pixel.
        AffineTransform scaleX = new AffineTransform(systemScale, 0, 0, systemScale, 0, 0);
        Graphics2D g2 = (Graphics2D) buffer.getGraphics();
        g2.setTransform(scaleX);
        Color c = g2.getColor();
        g2.setColor(new Color(255, 255, 255));
        if (opaque) {
            // The fill is in component units, and the transform stretches it over the whole
            // buffer.
            g2.fillRect(0, 0, width, height);
        }
        if (!opaque || strings != null) {
            Composite tmp = g2.getComposite();
            // CLEAR with alpha 0 wipes the buffer to fully transparent pixels. The old composite
            // is restored so the painter draws normally.
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0));
            g2.fill(new Rectangle2D.Double(0, 0, width, height));
            g2.setComposite(tmp);
        }
        // Restores the buffer's original colour, so the white fill does not leak into the painter.
        g2.setColor(c);
        painter.paint2(g2);
        g2.dispose();
        if (scaled) {
            float s = 1 / scale;
            g.setTransform(new AffineTransform(s, 0.0, 0.0, s, backup.getTranslateX(),
                    backup.getTranslateY()));
            if (strings == null) {
                g.drawImage(buffer, 0, 0, null);
                g.setTransform(backup);
                return;
            }
        }
        // Identity scale with the original translation maps one buffer pixel to one device pixel.
        // The backup transform is put back afterwards.
        g.setTransform(new AffineTransform(1.0, 0.0, 0.0, 1.0, backup.getTranslateX(),
                backup.getTranslateY()));
        g.drawImage(buffer, 0, 0, null);
        g.setTransform(backup);
    }

    /**
     * Opacity decides the image type. setOpaque changes only the flag, so an existing buffer keeps
     * its type until a size or device change rebuilds it.
     */
    BufferedImage createBuffer(int width, int height) {
        if (opaque) {
            return StringUtils2.createOpaqueImage(width, height);
        } else {
            return StringUtils2.createTranslucentImage(width, height);
        }
    }

    public boolean isOpaque() {
        return opaque;
    }

    public void setOpaque(boolean opaque) {
        this.opaque = opaque;
    }

    private final static String warningPrefix = "".intern();
}
