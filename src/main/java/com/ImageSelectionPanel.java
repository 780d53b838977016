package com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.function.Consumer;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com2.ConstructorToken;

/**
 * The image selection editor: the image, centred and scaled by the zoom, with the selected column ranges as bands
 * above it, the row ranges as bands left of it and the box drawn over it, the strips that move the box below and
 * right of it. {@link ImageSelectionMouseAdapter} edits them with the mouse; listeners hear of each finished edit.
 */
public class ImageSelectionPanel extends JComponent {

    private static final Color BAND = new Color(0, 90, 255, 110);

    private final BufferedImage image;
    private final ImageSelectionModel selectionModel = new ImageSelectionModel();
    /** The selected columns and rows, one flag an index: what the model's ranges stand for. */
    private final boolean[][] baseModel;
    private final JScrollPane scrollPane;
    private int scale = 4;
    private boolean padded = true;
    private boolean hoverEnabled = true;
    boolean readOnly;
    boolean expanded;
    boolean boxSelectionEnabled = true;
    private boolean dragging;

    public ImageSelectionPanel(BufferedImage image) {
        this.image = image;
        baseModel = new boolean[][] {new boolean[image.getWidth()], new boolean[image.getHeight()]};
        ImageSelectionMouseAdapter adapter = new ImageSelectionMouseAdapter(this, new ConstructorToken());
        addMouseListener(adapter);
        addMouseMotionListener(adapter);
        addMouseWheelListener(adapter);
        scrollPane = new JScrollPane(this);
    }

    /**
     * The editor screen: the panel in its scroll pane, its settings above it and the selection below, told anew on
     * each finished edit.
     */
    public static JPanel createEditor(BufferedImage image) {
        ImageSelectionPanel panel = new ImageSelectionPanel(image);
        JPanel options = new JPanel();
        panel.toggle(options, "Read-only", false, on -> panel.readOnly = on);
        panel.toggle(options, "Expanded", false, on -> panel.expanded = on);
        panel.toggle(options, "Box selection", true, on -> panel.boxSelectionEnabled = on);
        panel.toggle(options, "Hover", true, on -> panel.hoverEnabled = on);
        panel.toggle(options, "Margin", true, on -> panel.padded = on);
        JLabel selection = new JLabel(panel.selectionModel.toString());
        panel.addChangeListener(e -> selection.setText(panel.selectionModel.toString()));
        panel.scrollPane.setPreferredSize(new Dimension(480, 360));
        JPanel editor = new JPanel(new BorderLayout());
        editor.add(options, BorderLayout.NORTH);
        editor.add(panel.scrollPane, BorderLayout.CENTER);
        editor.add(selection, BorderLayout.SOUTH);
        return editor;
    }

    private void toggle(JPanel options, String name, boolean on, Consumer<Boolean> setting) {
        JCheckBox box = new JCheckBox(name, on);
        box.addActionListener(e -> {
            setting.accept(box.isSelected());
            repaint();
        });
        options.add(box);
    }

    public void addChangeListener(ChangeListener listener) {
        listenerList.add(ChangeListener.class, listener);
    }

    public BufferedImage getImage() {
        return image;
    }

    public int getZoom() {
        return scale;
    }

    /** Scales the image by the zoom, one at least. */
    public void setZoom(int zoom) {
        scale = Math.max(1, zoom);
        revalidate();
        repaint();
    }

    /** Room for the image and, around it, for the bands, the strips and the margin. */
    @Override
    public Dimension getPreferredSize() {
        return new Dimension(image.getWidth() * scale + 2 * (scale + 20), image.getHeight() * scale + 2 * (scale + 20));
    }

    @Override
    protected void paintComponent(Graphics g) {
        int imageWidth = image.getWidth() * scale;
        int imageHeight = image.getHeight() * scale;
        int x = (getWidth() + (padded ? 20 : 0)) / 2 - imageWidth / 2;
        int y = (getHeight() + (padded ? 20 : 0)) / 2 - imageHeight / 2;
        Insets padding = selectionModel.getPadding();
        int left = getStartX(this, x, padding);
        int right = getEndX(this, x, imageWidth, padding);
        int top = getStartY(this, y, padding);
        int bottom = getEndY(this, y, imageHeight, padding);
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(image, x, y, imageWidth, imageHeight, null);
        g.setColor(BAND);
        for (SpanRange range : selectionModel.getColumnRanges()) {
            if (!range.isEmpty()) {
                g.fillRect(x + range.getStart() * scale, y - scale, (range.getEnd() - range.getStart() + 1) * scale, scale + (expanded ? imageHeight : 0));
            }
        }
        for (SpanRange range : selectionModel.getRowRanges()) {
            if (!range.isEmpty()) {
                g.fillRect(x - scale, y + range.getStart() * scale, scale + (expanded ? imageWidth : 0), (range.getEnd() - range.getStart() + 1) * scale);
            }
        }
        g.setColor(Color.RED);
        g.drawRect(left, top, right - left - 1, bottom - top - 1);
        g.fillRect(left, y + imageHeight, right - left, scale);
        g.fillRect(x + imageWidth, top, scale, bottom - top);
        Point mouse = hoverEnabled ? getMousePosition() : null;
        if (mouse != null && mouse.x >= x && mouse.x < x + imageWidth && mouse.y >= y && mouse.y < y + imageHeight) {
            g.setColor(Color.YELLOW);
            g.drawRect(x + (mouse.x - x) / scale * scale, y + (mouse.y - y) / scale * scale, scale - 1, scale - 1);
        }
    }

    static int getScale(ImageSelectionPanel panel) {
        return panel.scale;
    }

    /** Half the width of the zone around an edge that grabs it: a quarter of a scaled pixel, one pixel at least. */
    static int getHandleSize(ImageSelectionPanel panel) {
        return Math.max(1, panel.scale / 4);
    }

    static boolean isPadded(ImageSelectionPanel panel) {
        return panel.padded;
    }

    static boolean isHoverEnabled(ImageSelectionPanel panel) {
        return panel.hoverEnabled;
    }

    /** Whether a drag is under way, as {@link #setDragging} was told. */
    static boolean isDragEnabled(ImageSelectionPanel panel) {
        return panel.dragging;
    }

    static void setDragging(ImageSelectionPanel panel, boolean dragging) {
        panel.dragging = dragging;
    }

    static boolean isReadOnly(ImageSelectionPanel panel) {
        return panel.readOnly;
    }

    static boolean isExpanded(ImageSelectionPanel panel) {
        return panel.expanded;
    }

    static boolean isBoxSelectionEnabled(ImageSelectionPanel panel) {
        return panel.boxSelectionEnabled;
    }

    static ImageSelectionModel getSelectionModel(ImageSelectionPanel panel) {
        return panel.selectionModel;
    }

    static boolean[][] getBaseModel(ImageSelectionPanel panel) {
        return panel.baseModel;
    }

    static boolean[] getColumnFlags(ImageSelectionPanel panel) {
        return panel.baseModel[0];
    }

    static boolean[] getRowFlags(ImageSelectionPanel panel) {
        return panel.baseModel[1];
    }

    static JScrollPane getScrollPane(ImageSelectionPanel panel) {
        return panel.scrollPane;
    }

    /** The box's left edge in panel pixels, for the image drawn from startingX. */
    static int getStartX(ImageSelectionPanel panel, int startingX, Insets padding) {
        return startingX + padding.left * panel.scale;
    }

    static int getEndX(ImageSelectionPanel panel, int startingX, int imageWidth, Insets padding) {
        return startingX + imageWidth - padding.right * panel.scale;
    }

    static int getStartY(ImageSelectionPanel panel, int startingY, Insets padding) {
        return startingY + padding.top * panel.scale;
    }

    static int getEndY(ImageSelectionPanel panel, int startingY, int imageHeight, Insets padding) {
        return startingY + imageHeight - padding.bottom * panel.scale;
    }

    /** Sets the column flags from the column ranges and rebuilds the ranges from them, joining those that touch. */
    static void updateColumnSelection(ImageSelectionPanel panel) {
        panel.baseModel[0] = flagsOf(panel.selectionModel.getColumnRanges(), panel.image.getWidth());
        panel.selectionModel.setColumns(BooleanArrays.toRanges(panel.baseModel[0]));
    }

    static void updateRowSelection(ImageSelectionPanel panel) {
        panel.baseModel[1] = flagsOf(panel.selectionModel.getRowRanges(), panel.image.getHeight());
        panel.selectionModel.setRows(BooleanArrays.toRanges(panel.baseModel[1]));
    }

    private static boolean[] flagsOf(Iterable<SpanRange> ranges, int size) {
        boolean[] flags = new boolean[size];
        for (SpanRange range : ranges) {
            for (int i = range.getStart(); i <= range.getEnd(); i++) {
                flags[i] = true;
            }
        }
        return flags;
    }

    /** Tells the change listeners that an edit has ended. */
    static void notifySelectionChanged(ImageSelectionPanel panel) {
        ChangeEvent event = new ChangeEvent(panel);
        for (ChangeListener listener : panel.listenerList.getListeners(ChangeListener.class)) {
            listener.stateChanged(event);
        }
    }

    static void repaintSelection(ImageSelectionPanel panel) {
        panel.repaint();
    }

    /** Shows flags changed in place, once the model's ranges have been rebuilt from them. */
    static void refreshSelection(ImageSelectionPanel panel) {
        panel.repaint();
    }
}
