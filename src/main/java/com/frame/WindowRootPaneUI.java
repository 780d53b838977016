package com.frame;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicRootPaneUI;

import com2.ContainerPanel;
import com2.ExtraLayout;
import com2.Palette2;

/**
 * The look of a root pane that decorates its own window: a title bar (the window's title; dragging it moves the
 * window, a double click maximizes or restores it), the window buttons beside it, a corner grip that resizes
 * the window and a one-pixel border, all placed by a {@link WindowRootPaneLayout}.
 */
public class WindowRootPaneUI extends BasicRootPaneUI {

    JRootPane rootPane;
    ContainerPanel titleContainer;
    TitleLabel titleBar;
    JComponent cornerGrip;
    /** The bounds to go back to while the window is maximized, else null. */
    Rectangle normalBounds;
    /** How far the hold on the title bar moves when a drag restores a maximized window. */
    int dragOffset;
    boolean draggable = true;
    boolean titleBarVisible = true;
    boolean cornerGripVisible = true;
    boolean titleInsetEnabled = true;
    int titlePosition = SwingConstants.TOP;

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        rootPane = (JRootPane) c;
        rootPane.setBorder(BorderFactory.createLineBorder(Palette2.borderColor));
        titleBar = new TitleLabel(" ");
        titleBar.setOpaque(true);
        titleBar.setBackground(Palette2.selectionBackground);
        titleBar.setForeground(Palette2.selectionForeground);
        titleBar.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
        TitleBarMouseHandler handler = new TitleBarMouseHandler(this);
        titleBar.addMouseListener(handler);
        titleBar.addMouseMotionListener(handler);
        titleBar.addComponentListener(new TitleLabelResizeListener(this, titleBar));
        titleContainer = new ContainerPanel();
        JButton maximize = new JButton("Maximize");
        maximize.addActionListener(e -> {
            if (isMaximized()) {
                restore();
            } else {
                maximize();
            }
        });
        JButton close = new JButton("Close");
        close.addActionListener(e -> window().dispatchEvent(new WindowEvent(window(), WindowEvent.WINDOW_CLOSING)));
        titleContainer.add(maximize);
        titleContainer.add(close);
        cornerGrip = new JComponent() {
            @Override
            protected void paintComponent(Graphics g) {
                g.setColor(Color.GRAY);
                for (int i = 3; i < getWidth(); i += 4) {
                    g.drawLine(i, getHeight() - 1, getWidth() - 1, i);
                }
            }
        };
        cornerGrip.setPreferredSize(new Dimension(12, 12));
        cornerGrip.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                Point p = SwingUtilities.convertPoint(cornerGrip, e.getPoint(), window());
                window().setSize(p.x + 2, p.y + 2);
                window().validate();
            }
        });
        rootPane.add(titleBar);
        rootPane.add(titleContainer);
        rootPane.add(cornerGrip);
        rootPane.setLayout(new WindowRootPaneLayout());
        if (window() instanceof Frame) {
            titleBar.setText(((Frame) window()).getTitle());
        }
    }

    Window window() {
        return SwingUtilities.getWindowAncestor(rootPane);
    }

    boolean isDecorated() {
        return rootPane.getWindowDecorationStyle() != JRootPane.NONE;
    }

    boolean isDraggable() {
        return draggable;
    }

    boolean isMaximized() {
        return normalBounds != null;
    }

    /**
     * Fills the screen the window is on, short of the screen's own bars.
     */
    void maximize() {
        Window window = window();
        normalBounds = window.getBounds();
        Rectangle screen = window.getGraphicsConfiguration().getBounds();
        Insets bars = Toolkit.getDefaultToolkit().getScreenInsets(window.getGraphicsConfiguration());
        window.setBounds(screen.x + bars.left, screen.y + bars.top, screen.width - bars.left - bars.right,
                screen.height - bars.top - bars.bottom);
        window.validate();
    }

    void restore() {
        window().setBounds(normalBounds);
        normalBounds = null;
        window().validate();
    }

    ContainerPanel getTitleContainer() {
        return titleContainer;
    }

    JComponent getTitleBar() {
        return titleBar;
    }

    JComponent getCornerGrip() {
        return cornerGrip;
    }

    boolean isTitleVisible() {
        return titleContainer.getComponentCount() > 0;
    }

    boolean isTitleAtTop() {
        return titlePosition == SwingConstants.TOP;
    }

    boolean isTitleAtSide() {
        return titlePosition == SwingConstants.LEFT || titlePosition == SwingConstants.RIGHT;
    }

    boolean isTitleBarVisible() {
        return titleBarVisible;
    }

    boolean isMenuBarVisible() {
        return rootPane.getJMenuBar().getMenuCount() > 0;
    }

    /**
     * A window the user may resize has a corner grip.
     */
    boolean hasCornerGrip() {
        Window window = window();
        return window instanceof Frame ? ((Frame) window).isResizable()
                : window instanceof Dialog && ((Dialog) window).isResizable();
    }

    boolean isCornerGripVisible() {
        return cornerGripVisible;
    }

    int getTitleHeight() {
        return titleContainer.getPreferredSize().height;
    }

    boolean isTitleInsetEnabled() {
        return titleInsetEnabled;
    }

    /**
     * The extra room a caller has set on the root pane as its client property of class ExtraLayout, or null.
     */
    ExtraLayout getExtraLayout(JRootPane rootPane) {
        return (ExtraLayout) rootPane.getClientProperty(ExtraLayout.class);
    }
}
