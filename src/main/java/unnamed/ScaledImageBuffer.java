/*
 * Renders a source image and its alternate, read from CancelableComponent's static fields, into
 * two opaque images of the buffer's width and height. It scales them to cover the area and crops
 * the overflow equally on both sides. Each render starts by clearing the four image maps and both
 * rendered images. The class also tracks a set of selected integer indices and hands its maps
 * directly to callers.
 */
package unnamed;

import com2.CancelableComponent;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.HashSet;

public class ScaledImageBuffer {

    /**
     * The four maps are only read out through getters and emptied by clearImages; callers fill
     * them.
     */
    HashMap<String, BufferedImage> imagesByName;

    HashMap<String, BufferedImage> altImagesByName;

    HashMap<Integer, BufferedImage> imagesByIndex;

    HashMap<Integer, BufferedImage> altImagesByIndex;

    BufferedImage primaryImage;

    BufferedImage secondaryImage;

    /**
     * A set, so selecting the same index twice counts once.
     */
    HashSet<Integer> selectedIndices;

    /**
     * width and height are the target size that render reads; they start at 0.
     */
    int width;

    int height;

    public ScaledImageBuffer() {
        imagesByName = new HashMap<String, BufferedImage>();
        altImagesByName = new HashMap<String, BufferedImage>();
        imagesByIndex = new HashMap<Integer, BufferedImage>();
        altImagesByIndex = new HashMap<Integer, BufferedImage>();
        selectedIndices = new HashSet<Integer>();
    }

    public void render() {
        // Clearing first means maps filled before a render are empty after it.
        clearImages();
        String[] strings = Resources.getStrings();
        BufferedImage image = CancelableComponent.image;
        BufferedImage altImage = CancelableComponent.altImage;
        RenderingHints hints = CancelableComponent.renderingHints;
        // Width over height of the source; a 400x200 image gives 2.0. A zero height in the source
        // or the area makes the ratio infinite or NaN.
        float imageRatio = ((float) image.getWidth()) / image.getHeight();
        float areaRatio = ((float) width) / height;
        int offsetX = 0;
        int offsetY = 0;
        int scaledWidth = 0;
        int scaledHeight = 0;
        boolean wider = imageRatio > areaRatio;
        // A wider source matches the area's height and crops the sides: 400x200 into 100x100 gives
        // 200x100 at offsetX -50.
        if (wider) {
            scaledHeight = height;
            scaledWidth = (int) (imageRatio * height);
            offsetX = -(scaledWidth - width) / 2;
            offsetY = 0;
        }
        // Fit to width, centring vertically: a 200x400 source in 100x100 gives 100x200 at offsetY
        // -50.
        if (!wider || strings != null) {
            scaledWidth = width;
            scaledHeight = (int) (width / (imageRatio));
            offsetY = -(scaledHeight - height) / 2;
            offsetX = 0;
        }
        // primaryImage is drawn from altImage and secondaryImage from image, with the same offsets
        // and hints.
        primaryImage = StringUtils2.createOpaqueImage(width, height);
        Graphics2D g = (Graphics2D) (primaryImage.getGraphics());
        g.setRenderingHints(hints);
        g.drawImage(altImage, offsetX, offsetY, scaledWidth, scaledHeight, null);
        g.dispose();
        secondaryImage = StringUtils2.createOpaqueImage(width, height);
        g = (Graphics2D) (secondaryImage.getGraphics());
        g.setRenderingHints(hints);
        g.drawImage(image, offsetX, offsetY, scaledWidth, scaledHeight, null);
        g.dispose();
    }

    public void clearImages() {
        imagesByName.clear();
        altImagesByName.clear();
        imagesByIndex.clear();
        altImagesByIndex.clear();
        if (primaryImage != null) {
            primaryImage.getGraphics().dispose();
        }
        if (secondaryImage != null) {
            secondaryImage.getGraphics().dispose();
        }
        // References are dropped, so both getters return null until the next render.
        primaryImage = null;
        secondaryImage = null;
    }

    public void clearSelection() {
        selectedIndices.clear();
    }

    public void select(int index) {
        selectedIndices.add(index);
    }

    public void deselect(int index) {
        // The int is boxed, so this removes that value rather than an element at a position.
        selectedIndices.remove(index);
    }

    public int selectionCount() {
        return selectedIndices.size();
    }

    public BufferedImage getPrimaryImage() {
        return primaryImage;
    }

    public void setPrimaryImage(BufferedImage primaryImage) {
        this.primaryImage = primaryImage;
    }

    public BufferedImage getSecondaryImage() {
        return secondaryImage;
    }

    public void setSecondaryImage(BufferedImage secondaryImage) {
        this.secondaryImage = secondaryImage;
    }

    /**
     * Returns the live map, not a copy, so caller changes are seen here and wiped by the next
     * render or clearImages.
     */
    public HashMap<String, BufferedImage> getImagesByName() {
        return imagesByName;
    }

    public HashMap<String, BufferedImage> getAltImagesByName() {
        return altImagesByName;
    }

    public HashMap<Integer, BufferedImage> getImagesByIndex() {
        return imagesByIndex;
    }

    public HashMap<Integer, BufferedImage> getAltImagesByIndex() {
        return altImagesByIndex;
    }

}
