/*
 * Lays out a custom-decorated JRootPane: a title container, a title bar, the menu bar, the
 * layered, glass and content panes, and a corner grip. layoutContainer places each part: the title
 * bar and title share the top row, the menu bar and content pane are stacked under it, and a
 * one-pixel border is kept around the layered pane. calculateLayoutSize uses the same visibility
 * rules to compute preferred and minimum sizes, and getTitleInset supplies the title's edge gap to
 * both methods. The root pane's UI is cast to WindowRootPaneUI, so the container must be a
 * JRootPane that uses that UI.
 */
package com.frame;

import com2.ContainerPanel;
import com2.BaseLayout;
import com2.Theme;
import com2.ComponentHelper;
import com2.ExtraLayout;
import com2.Distance;

import m.ChartSegment;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;

public class WindowRootPaneLayout extends BaseLayout 
{
	public WindowRootPaneLayout() {}

  
  @Override
  public Dimension preferredLayoutSize(Container parent) {
    // The preferred size includes the content pane's preferred size below the header.
    return calculateLayoutSize(parent, true);
  }


  
  @Override
  public Dimension minimumLayoutSize(Container parent)
  {
    // The minimum size counts the content pane as empty, leaving the header, the corner grip, the
    // border and the insets.
    return calculateLayoutSize(parent, false);
  }


  
  @Override
  public void layoutContainer(Container container) 
  {
    // Throws ClassCastException if the container is not a JRootPane or its UI is not a
    // WindowRootPaneUI.
    JRootPane rootPane = (JRootPane) container;
    WindowRootPaneUI ui = (WindowRootPaneUI) rootPane.getUI();
    Insets i = container.getInsets();
    // A fixed one-pixel border is kept between the insets and the layered pane, menu bar and
    // content pane.
    Insets borderInsets = new Insets(1, 1, 1, 1);
    Dimension size = container.getSize();
    // The area inside the container insets; for example, a width of 400 with left and right insets
    // of 3 gives 394.
    int nonBorderWidth = size.width - i.right - i.left;
    int nonBorderHeight = size.height - i.top - i.bottom;
    boolean titleVisible = false;
    boolean titleBarVisible = false;
    boolean menuBarVisible = false;
    boolean cornerGripVisible = false;
    int top = 0;
    ContainerPanel title = ui.getTitleContainer();
    JComponent titleBar = ui.getTitleBar();
    JMenuBar menuBar = rootPane.getJMenuBar();
    JComponent grip = ui.getCornerGrip();
    boolean leftToRight = 
        rootPane.getComponentOrientation().isLeftToRight();
    int titleW = 0;
    
    // With zero flags a shown component is hidden again right after
    // being placed.
    int flags = LayoutFlags.getFlags();
    
    // The title is shown only when it exists, is enabled, and the UI places it at the top or at
    // the side, or the window is draggable.
    titleVisible = title != null && ui.isTitleVisible() 
        && (ui.isTitleAtTop() || ui.isDraggable() || ui.isTitleAtSide());
    
    titleBarVisible = titleBar != null && ui.isTitleBarVisible();
    
    menuBarVisible = menuBar != null && ui.isMenuBarVisible();
    
    // The grip is hidden while the window is maximized.
    cornerGripVisible = grip != null && ui.hasCornerGrip()
        && ui.isCornerGripVisible() && !ui.isMaximized();
    
    // Set the location and size of the title and title bar.
    if(titleVisible) {
      // Z-order 0 paints the title above the other children, including the title bar it overlaps.
      container.setComponentZOrder(title, 0);

      Dimension titleSize = title.getPreferredSize();
      int titleIns = getTitleInset(ui);
      // Left to right, the title sits against the right edge less its inset; for example, a width
      // of 400, a right inset of 3, titleIns 10 and a title width of 80 give x = 307. Right to
      // left, it sits at the left inset plus titleIns.
      int titleX = leftToRight ? (size.width - i.right - titleIns - titleSize.width)
          : i.left + titleIns;
      title.setVisible(true);
      title.setBounds(titleX, i.top, titleSize.width, titleSize.height);
      titleW = titleSize.width;
      
      if(flags == 0) {
        ChartSegment.prepare(new String[4]);
        title.setVisible(false);
      }
    }
    else if(title != null) title.setVisible(false);

    if(titleBarVisible) {
      Dimension pref = titleBar.getPreferredSize();

      titleBar.setVisible(true);
      // The title bar fills the row width not taken by the title, and right to left it starts
      // after the title. Its height advances top, so the menu bar and content pane go below it.
      titleBar.setBounds(leftToRight ? i.left : i.left + titleW, i.top,
          nonBorderWidth - titleW, pref.height);
      top += pref.height;
      if(flags == 0) titleBar.setVisible(false);
    }
    else if(titleBar != null)
    {
      titleBar.setVisible(false);  
    }
    
    // Set the location and size of the layered pane
    JLayeredPane lp = rootPane.getLayeredPane();
    if(lp != null) {
      // The layered pane takes the inner area less the one-pixel border on every side.
      lp.setBounds(i.left + borderInsets.left, i.top + borderInsets.top,
          nonBorderWidth - borderInsets.left - borderInsets.right,
          nonBorderHeight - borderInsets.top - borderInsets.bottom);
    }

    // Set the visibility, location and size of the menu bar
    if(menuBarVisible) {
      Dimension mbSize = menuBar.getPreferredSize();
      menuBar.setVisible(true);
      // JRootPane adds the menu bar and content pane to the layered pane, so these coordinates are
      // relative to it: x is 0, and the width matches the layered pane's.
      menuBar.setBounds(0, top, nonBorderWidth - borderInsets.left
          - borderInsets.right, mbSize.height);
      top += mbSize.height;
      if(flags == 0) menuBar.setVisible(false);
    }
    else if(menuBar != null) menuBar.setVisible(false);

    // Set the location and size of the glass pane.
    Component glassPane = rootPane.getGlassPane();
    // The glass pane covers the whole inner area, including the title row, without the one-pixel
    // border.
    if(glassPane != null) glassPane.setBounds(i.left, i.top, nonBorderWidth,
        nonBorderHeight);

    // Set the location and size of the content pane.
    Container contentPane = rootPane.getContentPane();
    if(contentPane != null) {
      int containerH = 0;

      // The content pane gets the height left under the header and the border; for example,
      // nonBorderHeight 300 and top 50 give 248. The height stays 0 when the header is taller than
      // the inner area.
      if(nonBorderHeight >= top) containerH = nonBorderHeight - top
          - borderInsets.top - borderInsets.bottom;

      contentPane.setBounds(0, top, nonBorderWidth - borderInsets.left
          - borderInsets.right, containerH);
    }

    // Set the visibility, location and size of the corner grip
    if(cornerGripVisible) {
      Dimension gripPref = grip.getPreferredSize();
      grip.setVisible(true);
      // The grip is anchored two pixels in from the bottom-right inner corner at its preferred
      // size.
      grip
          .setBounds(size.width - i.right - gripPref.width - 2, size.height 
              - i.bottom - gripPref.height - 2, gripPref.width,
              gripPref.height);
      if(flags == 0) grip.setVisible(false);
    }
    else if(grip != null) grip.setVisible(false);
  }


  /**
   * Builds the header size from whichever of the title, title bar and menu bar are visible, puts
   * the content size below it, takes the larger width and the summed height, then adds the border
   * and the container insets.
   */
  private Dimension calculateLayoutSize(Container container, boolean preferred)
  {
    Insets i = container.getInsets();
    Insets borderInsets = new Insets(1, 1, 1, 1);
    JRootPane rootPane = (JRootPane) container;
    WindowRootPaneUI ui = (WindowRootPaneUI) rootPane.getUI();
    ContainerPanel title = ui.getTitleContainer();
    JComponent titleBar = ui.getTitleBar();
    JMenuBar menuBar = rootPane.getJMenuBar();
    JComponent grip = ui.getCornerGrip();
    Dimension containerSize = null;

    boolean titleVisible = false;
    boolean titleBarVisible = false;
    boolean menuBarVisible = false;
    boolean cornerGripVisible = false;
    Dimension titleBarSize;
    Dimension titleSize;
    Dimension menuBarSize;
    int width = 0;
    int height = 0;
    
    // With zero flags each handled case falls through into the
    // following ones.
    int flags = LayoutFlags.getFlags();
    
    titleVisible = title != null && ui.isTitleVisible() 
        && (ui.isTitleAtTop() || ui.isDraggable() || ui.isTitleAtSide());
    
    titleBarVisible = titleBar != null && ui.isTitleBarVisible();
    
    menuBarVisible = menuBar != null && ui.isMenuBarVisible();
    
    cornerGripVisible = grip != null && ui.isCornerGripVisible() 
        && !ui.isMaximized();

    // Determine the size of the title bar
    if(titleBarVisible) {
      titleBarSize = titleBar.getPreferredSize();
      // A hidden part counts as 0 by 0, so the size cases below can add or max its dimensions
      // without null checks.
      if(flags == 0) titleBarSize = new Dimension(0, 0);
    }
    else titleBarSize = new Dimension(0, 0);

    if(titleVisible) {
      titleSize = title.getPreferredSize();
      if(flags == 0) titleSize = new Dimension(0, 0);
    }
    else titleSize = new Dimension(0, 0);

    // Determine the size of the menu bar
    if(menuBarVisible) {
      menuBarSize = menuBar.getPreferredSize();
      if(flags == 0) menuBarSize = new Dimension(0, 0);
    }
    else menuBarSize = new Dimension(0, 0);

    // When the flags are non-zero, each case that matches breaks out of the labelled block, so
    // only the first match sets width and height.
    sizing: {
      if(preferred) {
        if(titleVisible) {
          int titleIns = getTitleInset(ui);

          withTitle: {
            if(titleBarVisible && menuBarVisible) {
              // The title bar and title share one row, with the menu bar under them. For example,
              // a title bar of 200x24, a title of 80x20, an inset of 10 and a menu bar of 150x18
              // give a width of max(290, 150) = 290 and a height of 24 + 18 = 42.
              width = Math.max(titleBarSize.width + titleSize.width + titleIns,
                  menuBarSize.width);
              height = Math.max(titleBarSize.height, titleSize.height)
                  + menuBarSize.height;
              if(flags != 0) break withTitle;
            }
            
            if(titleBarVisible) {
              width = titleBarSize.width + titleSize.width + titleIns;
              height = Math.max(titleBarSize.height, titleSize.height);
              if(flags != 0) break withTitle;
            }
            
            if(menuBarVisible) {
              // With no title bar, the title shares its row with the menu bar, so the width adds
              // them and the height is the taller of the two.
              width = menuBarSize.width + titleSize.width + titleIns;
              height = Math.max(menuBarSize.height, titleSize.height);
              if(flags != 0) break withTitle;
            }
            
            // With only the title visible, the preferred width puts the inset on both sides of the
            // title, and the header adds no height.
            width = titleIns + titleSize.width + titleIns;
            height = 0;
          }
          if(flags != 0) break sizing;
        }

        // Reached in the preferred case only when the title is hidden; the menu bar stacks under
        // the title bar.
        if(titleBarVisible && menuBarVisible)
        {
          width = Math.max(titleBarSize.width, menuBarSize.width);
          height = titleBarSize.height + menuBarSize.height;
          if(flags != 0) break sizing;
        }

        if(titleBarVisible) {
          width = titleBarSize.width;
          height = titleBarSize.height;
          if(flags != 0) break sizing;
        }

        if(menuBarVisible) {
          width = menuBarSize.width;
          height = menuBarSize.height;
          if(flags != 0) break sizing;
        }

        width = 0;
        height = 0;
        if(flags != 0) break sizing;
      }

      // In the minimum-size case the menu bar is ignored, and only the title bar and title set the
      // header.
      if(titleVisible) {
        int titleIns = getTitleInset(ui);

        if(titleBarVisible) {
          width = titleBarSize.width + titleSize.width + titleIns;
          height = Math.max(titleBarSize.height, titleSize.height);
        }
        
        // Without a title bar, the title gets the inset on both sides and keeps its own height.
        if(!titleBarVisible || flags == 0) {
          width = titleIns + titleSize.width + titleIns;
          height = titleSize.height;
        }
        if(flags != 0) break sizing;
      }

      if(titleBarVisible) {
        width = titleBarSize.width;
        height = titleBarSize.height;
        if(flags != 0) break sizing;
      }

      width = 0;
      height = 0;
    }

    // Determine the size of the content pane.
    if(preferred) {
      // The preferred size uses the content pane's preferred size, or the root pane's current size
      // when there is no content pane. The minimum size treats the content as 0 by 0.
      if(rootPane.getContentPane() != null) {
        containerSize = rootPane.getContentPane().getPreferredSize();
        if(flags == 0) containerSize = rootPane.getSize();
      }
      else containerSize = rootPane.getSize();
      if(flags == 0) containerSize = new Dimension(0, 0);
    }
    else containerSize = new Dimension(0, 0);

    int containerWidth = 0;
    int containerHeight = 0;

    if(containerSize != null) {
      containerWidth = containerSize.width;
      containerHeight = containerSize.height;
    }

    // Make room for the corner grip
    if(cornerGripVisible) {
      // Raises the grip to the top of the z-order during a size query, and makes the content area
      // at least as large as the grip so it fits.
      container.setComponentZOrder(grip, 0);

      Dimension pref = grip.getPreferredSize();
      if(pref != null) {
        containerWidth = Math.max(containerWidth, pref.width);
        containerHeight = Math.max(containerHeight, pref.height);
      }
    }

    // For example, with a header of 290x42, content of 400x300 and insets of 3, the border makes
    // the content 402x302, so the width is 3 + 402 + 3 = 408 and the height is 3 + 42 + 302 + 3 =
    // 350.
    containerWidth += borderInsets.left + borderInsets.right;
    containerHeight += borderInsets.top + borderInsets.bottom;
    width = i.left + Math.max(width, containerWidth) + i.right;
    height = i.top + height + containerHeight + i.bottom;

    ExtraLayout extraLayout = ui.getExtraLayout(rootPane);
    Dimension size = new Dimension(width, height);

    // When the UI supplies an extra layout for this root pane, its size is merged with the
    // computed size through ComponentHelper.combine; otherwise the computed size is returned
    // unchanged.
    return extraLayout != null ?
        ComponentHelper.combine(size, extraLayout.getSize()) : size;
  }


  /**
   * Gives the gap kept between the title and the window edge: the title height less
   * Theme.arcHeight when the inset is enabled and the height is positive, otherwise 0. For
   * example, a height of 24 with an arcHeight of 6 gives 18.
   */
  private int getTitleInset(WindowRootPaneUI ui) {
    int height = ui.getTitleHeight();
    return ui.isTitleInsetEnabled() && height > 0 ?
        height - Theme.arcHeight : 0;
  }
  
  
}
