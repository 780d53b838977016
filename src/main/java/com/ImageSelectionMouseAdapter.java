/*
 * Turns mouse events on an image selection panel into panning, zooming and edits of the selection
 * model's padding insets and its column and row span lists. Every listener method funnels into
 * handleEvent, which calls dispatch and repaints the panel only when dispatch returns true.
 * Dispatch recomputes the image placement on each event, then tests hit zones in a fixed order,
 * and each zone's branch handles press, drag and release before ending in a return. An ongoing
 * gesture keeps its state in the boolean mode flags plus the press position, the press-time insets
 * and the cloned or pending range; a press sets them and the matching release clears the flag.
 */
package com;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import com2.ComponentHelper;
import com2.ConstructorToken;

/**
 * Handles the mouse on an image selection panel: panning, zooming
 * and editing of the column, row and area selections.
 */
class ImageSelectionMouseAdapter extends MouseAdapter
    {
    /**
     * Set by a middle-button press and cleared by its release; while set, the middle-button branch
     * keeps taking events even if the panel has become read-only meanwhile.
     */
    private boolean panning = false;

    /**
     * Gesture flags for the selection box, each set by a press in one zone of dispatch and cleared
     * by the release in that same zone. leftInner shifts the box horizontally from the strip under
     * the image, topInner shifts it vertically from the strip right of the image, and the four
     * Outer flags each move one edge.
     */
    private boolean leftInner = false;
    private boolean leftOuter = false;
    private boolean rightOuter = false;
    private boolean topInner = false;
    private boolean topOuter = false;
    private boolean bottomOuter = false;
    /**
     * Set while the box is dragged from its interior; that gesture moves all four insets together.
     */
    private boolean innerDrag = false;

    /**
     * Span gestures: Drag moves a whole span, StartDrag and EndDrag move one boundary, Create
     * builds a new span with the left button, and CreateRight clears flags over a span with the
     * right button. Each is set on a press and cleared on the release in the same branch.
     */
    private boolean columnDrag = false;
    private boolean columnStartDrag = false;
    private boolean columnEndDrag = false;
    private boolean rowDrag = false;
    private boolean rowStartDrag = false;
    private boolean rowEndDrag = false;
    private boolean columnCreate = false;
    private boolean rowCreate = false;
    private boolean columnCreateRight = false;
    private boolean rowCreateRight = false;

    /** Starting X for drag. */
    private int startX = -1;

    /** Starting Y for drag. */
    private int startY = -1;

    /** Non-dirty copy of visible rectangle. */
    private Rectangle startVisibleRect = null;

    /**
     * Padding as it was at the press; edge and box drags add their delta to these values rather
     * than to the live padding, so a series of drag events does not pile up.
     */
    private Insets startInsets = null;
    /** Current range being modified. */
    private SpanRange activeRange = null;
    /** Range being cleared with the right mouse button. */
    private SpanRange pendingRange = null;
    /**
     * The panel whose image, scale, models, scroll pane and cursor every gesture reads or writes.
     */
    final ImageSelectionPanel panel;

    /**
     * Reached only through the token-taking constructor at the end of the class.
     */
    private ImageSelectionMouseAdapter(final ImageSelectionPanel newPanel)
        {
        panel = newPanel;
        return;
        }

    /**
     * A wheel turn only changes anything in dispatch when a primary or secondary modifier is held
     * and the panel is editable; otherwise it runs through the zone tests like a move and only
     * updates the cursor.
     */
    @Override
    public void mouseWheelMoved(final MouseWheelEvent newEvent)
        {
        handleEvent(newEvent, MouseAction.mouseWheelMoved);
        return;
        }

    /**
     * Mouse was pressed on this panel.
     *
     * @param newEvent The mouse event.
     */
    @Override
    public void mousePressed(final MouseEvent newEvent)
        {
        handleEvent(newEvent, MouseAction.mousePressed);
        return;
        }

    /**
     * Mouse was dragged over this panel.
     *
     * @param newEvent The mouse event.
     */
    @Override
    public void mouseDragged(final MouseEvent newEvent)
        {
        handleEvent(newEvent, MouseAction.mouseDragged);
        return;
        }

    /**
     * The mouse was released over this panel.
     *
     * @param newEvent The mouse event.
     */
    @Override
    public void mouseReleased(final MouseEvent newEvent)
        {
        handleEvent(newEvent, MouseAction.mouseReleased);
        return;
        }

    /**
     * Entered always makes dispatch return true when an image is present, so the panel repaints as
     * the pointer crosses into it.
     */
    @Override
    public void mouseEntered(MouseEvent newEvent)
        {
        handleEvent(newEvent, MouseAction.mouseEntered);
        return;
        }

    /**
     * Exited is treated like entered: with an image present the panel repaints as the pointer
     * leaves.
     */
    @Override
    public void mouseExited(MouseEvent newEvent)
        {
        handleEvent(newEvent, MouseAction.mouseExited);
        return;
        }

    /**
     * A move counts as a change only when hover or drag support is enabled on the panel; it still
     * runs the zone tests, so the cursor shape follows the pointer.
     */
    @Override
    public void mouseMoved(MouseEvent newEvent)
        {
        handleEvent(newEvent, MouseAction.mouseMoved);
        return;
        }

    /**
     * The only place a full panel repaint is requested: panel.repaint runs only when dispatch
     * returns true, so branches returning false rely on their own repaintSelection calls, if any.
     */
    private void handleEvent(MouseEvent newEvent, MouseAction newAction)
        {
        final boolean handled;

        handled = dispatch(newEvent, newAction);
        if (handled)
            {
            panel.repaint();
            }
        return;
        }

    /**
     * Decides the gesture for one event and applies it, returning whether the panel needs a full
     * repaint. Every path ends in a return, and the zone tests are nested so that the code after a
     * zone's if-block runs only when the pointer is in that zone or its drag flag is set. Zones
     * are tested in order bottom strip, right strip, left, right, top and bottom edge bands,
     * column spans, row spans, box interior, then creation and clearing, so an earlier zone takes
     * an event even while a later zone's drag is running.
     */
    private boolean dispatch(MouseEvent newEvent, final MouseAction newAction)
        {
        final boolean fallThrough;
        final BufferedImage image;
        final int mouseX;
        final int mouseY;
        final int panelWidth;
        final int panelHeight;
        final int imageWidth;
        final int imageHeight;
        final Insets padding;
        final int startingX;
        final int startingY;
        final int selectLeft;
        final int selectRight;
        final int selectTop;
        final int selectBottom;
        boolean handled = false;

        // When fallThrough is true the early returns after presses and drags are skipped, so the
        // event goes on through the remaining release check and cursor line of the same branch,
        // and both span loops stop after their first range.
        fallThrough = BooleanSource.nextFlag();
        image = panel.getImage();

        // Without an image there is nothing to place or hit-test, so the event is dropped without
        // touching the cursor or repaint.
        if (image == null)
            {
            return false;
            }
        mouseX = newEvent.getX();
        mouseY = newEvent.getY();
        panelWidth = panel.getWidth();
        panelHeight = panel.getHeight();
        // Scaled size in panel pixels; the scale is an integer factor, so each image pixel covers
        // a square of scale by scale panel pixels.
        imageWidth = image.getWidth() * ImageSelectionPanel.getScale(panel);
        imageHeight = image.getHeight() * ImageSelectionPanel.getScale(panel);
        padding = ImageSelectionPanel.getSelectionModel(panel).getPadding();
        // Centres the scaled image in the panel, shifted right and down by half of 20 when padded.
        // Example: panel width 500, padded, image 100 pixels wide at scale 2 gives (500 + 20) / 2
        // - 200 / 2 = 260 - 100 = 160.
        startingX = (panelWidth + (ImageSelectionPanel.isPadded(panel) ? 20 : 0)) / 2 - imageWidth / 2;
        startingY = (panelHeight + (ImageSelectionPanel.isPadded(panel) ? 20 : 0)) / 2 - imageHeight / 2;
        // Panel coordinates of the four selection box edges, derived from the image origin and the
        // padding insets; the hit zones below are all measured against these.
        selectLeft = ImageSelectionPanel.getStartX(panel, startingX, padding);
        selectRight = ImageSelectionPanel.getEndX(panel, startingX, imageWidth, padding);
        selectTop = ImageSelectionPanel.getStartY(panel, startingY, padding);
        selectBottom = ImageSelectionPanel.getEndY(panel, startingY, imageHeight, padding);

        // Focus is requested on every press before any zone decides, so key input goes to the
        // clicked panel.
        if (newAction.equals(MouseAction.mousePressed))
            {
            panel.requestFocusInWindow();
            }
        // The && binds before the ||, so drags, enters and exits always count as handled and only
        // moves depend on hover or drag support; this early true is what makes each drag event
        // repaint the whole panel.
        if ((ImageSelectionPanel.isHoverEnabled(panel) || ImageSelectionPanel.isDragEnabled(panel)) && newAction.equals(MouseAction.mouseMoved) || newAction.equals(MouseAction.mouseDragged) || newAction.equals(MouseAction.mouseEntered) || newAction.equals(MouseAction.mouseExited))
            {
            // need to repaint everything
            // if we are tracking mouse pos
            handled = true;
            }
        // Modifier plus wheel zooms. Turning the wheel away from the user gives a negative
        // rotation and so raises the zoom: zoom 3 with rotation -1 becomes 4. The return skips
        // every zone test, and handled is still false for wheel events, so handleEvent does not
        // repaint for it.
        if (!ImageSelectionPanel.isReadOnly(panel) && newAction.equals(MouseAction.mouseWheelMoved) && (ComponentHelper.isPrimaryModifier(newEvent) || ComponentHelper.isSecondaryModifier(newEvent)))
            {
            final MouseWheelEvent wheelEvent;

            wheelEvent = (MouseWheelEvent)newEvent;
            panel.setZoom(panel.getZoom() - wheelEvent.getWheelRotation());
            panel.setCursor(Cursor.getDefaultCursor());
            return handled;
            }
        // Middle-button gestures pan the scroll pane. Testing panning first lets a pan already
        // under way receive its drags and release even if the panel is now read-only.
        if (SwingUtilities.isMiddleMouseButton(newEvent) && (panning || !ImageSelectionPanel.isReadOnly(panel)))
            {
            if (newAction.equals(MouseAction.mousePressed))
                {
                ImageSelectionPanel.setDragging(panel, true);
                panning = true;
                // The visible rectangle and, after conversion, the press point are both kept for
                // the whole pan; converting to scroll pane coordinates gives a reference that does
                // not move as the panel scrolls under the pointer.
                startVisibleRect = panel.getVisibleRect();
                newEvent = SwingUtilities.convertMouseEvent(panel, newEvent, ImageSelectionPanel.getScrollPane(panel));
                startX = newEvent.getX();
                startY = newEvent.getY();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                if (!fallThrough)
                    {
                    return handled;
                    }
                }
            // Moves the view with the hand: a press at x 50 while the visible x was 300, then a
            // drag to x 80, sets the horizontal bar to 300 - 30 = 270.
            if (panning && newAction.equals(MouseAction.mouseDragged))
                {
                final MouseEvent newEventTranslated;

                newEventTranslated = SwingUtilities.convertMouseEvent(panel, newEvent, ImageSelectionPanel.getScrollPane(panel));
                ImageSelectionPanel.getScrollPane(panel).getHorizontalScrollBar().setValue(startVisibleRect.x - (newEventTranslated.getX() - startX));
                ImageSelectionPanel.getScrollPane(panel).getVerticalScrollBar().setValue(startVisibleRect.y - (newEventTranslated.getY() - startY));
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                if (!fallThrough)
                    {
                    return handled;
                    }
                }
            // Release ends the pan; the stored rectangle and press point stay until the next
            // middle-button press overwrites them.
            if (panning && newAction.equals(MouseAction.mouseReleased))
                {
                ImageSelectionPanel.setDragging(panel, false);
                panning = false;
                panel.setCursor(Cursor.getDefaultCursor());
                }
            // Every middle-button event ends here, so it never reaches selection editing.
            return handled;
            }
        // Selection editing needs both models; panning above works without them.
        if (ImageSelectionPanel.getSelectionModel(panel) == null || ImageSelectionPanel.getBaseModel(panel) == null)
            {
            return handled;
            }
        // Bottom strip: one scaled pixel high directly below the image, spanning the box's width.
        // This if holds every other zone; the code after its block, at the end of dispatch, runs
        // when the pointer is in this strip or a strip drag is running. Read-only panels never use
        // it.
        if (!leftInner && (ImageSelectionPanel.isReadOnly(panel) || !new Rectangle(selectLeft, startingY + imageHeight, selectRight - selectLeft, ImageSelectionPanel.getScale(panel)).contains(mouseX, mouseY)))
            {
            // Right strip: one scaled pixel wide directly right of the image, spanning the box's
            // height; the branch after this block shifts the box vertically.
            if (!topInner && (ImageSelectionPanel.isReadOnly(panel) || !new Rectangle(startingX + imageWidth, selectTop, ImageSelectionPanel.getScale(panel), selectBottom - selectTop).contains(mouseX, mouseY)))
                {
                // Left edge band: within the handle size either side of the box's left edge, at or
                // below the image top. The right edge band below uses the same test; the top and
                // bottom bands instead require the pointer at or right of the image's left side.
                if (!leftOuter && (ImageSelectionPanel.isReadOnly(panel) || mouseY < startingY || selectLeft + ImageSelectionPanel.getHandleSize(panel) < mouseX || selectLeft - ImageSelectionPanel.getHandleSize(panel) > mouseX))
                    {
                    if (!rightOuter && (ImageSelectionPanel.isReadOnly(panel) || mouseY < startingY || selectRight + ImageSelectionPanel.getHandleSize(panel) < mouseX || selectRight - ImageSelectionPanel.getHandleSize(panel) > mouseX))
                        {
                        if (!topOuter && (ImageSelectionPanel.isReadOnly(panel) || mouseX < startingX || selectTop + ImageSelectionPanel.getHandleSize(panel) < mouseY || selectTop - ImageSelectionPanel.getHandleSize(panel) > mouseY))
                            {
                            if (!bottomOuter && (ImageSelectionPanel.isReadOnly(panel) || mouseX < startingX || selectBottom + ImageSelectionPanel.getHandleSize(panel) < mouseY || selectBottom - ImageSelectionPanel.getHandleSize(panel) > mouseY))
                                {
                                // Column spans are tried in list order and the first one hit takes
                                // the event; empty spans are skipped.
                                for (final SpanRange range : ImageSelectionPanel.getSelectionModel(panel).getColumnRanges())
                                    {
                                    if (!range.isEmpty())
                                        {
                                        // Whole-span zone: a strip one scaled pixel high just
                                        // above the image over the span's columns, reaching down
                                        // through the image when the panel is expanded. Example:
                                        // scale 4 and span 3..5 give x from startingX + 12 with
                                        // width 12. During a drag the flag plus matches selects
                                        // the span wherever the pointer is.
                                        if (columnDrag && activeRange.matches(range) || !ImageSelectionPanel.isReadOnly(panel) && new Rectangle(startingX + range.getStart() * ImageSelectionPanel.getScale(panel), startingY - ImageSelectionPanel.getScale(panel), (range.getEnd() - range.getStart() + 1) * ImageSelectionPanel.getScale(panel), ImageSelectionPanel.getScale(panel) + (ImageSelectionPanel.isExpanded(panel) ? imageHeight : 0)).contains(mouseX, mouseY))
                                            {
                                            if (newAction.equals(MouseAction.mousePressed))
                                                {
                                                // Each press marks the panel as dragging and the
                                                // matching release clears it, so the panel's
                                                // dragging state brackets the gesture.
                                                ImageSelectionPanel.setDragging(panel, true);
                                                columnDrag = true;
                                                startX = mouseX;
                                                // The clone keeps the press-time bounds, so each
                                                // drag computes from them rather than from the span
                                                // as already moved by earlier drag events.
                                                activeRange = range.clone();
                                                if (!fallThrough)
                                                    {
                                                    // The cursor is set only on the early return; with
                                                    // fallThrough the same cursor is set at the end of
                                                    // the branch instead.
                                                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                                                    return handled;
                                                    }
                                                }
                                            if (columnDrag && newAction.equals(MouseAction.mouseDragged))
                                                {
                                                final int delta;
                                                int newStart;
                                                int newEnd;

                                                // Integer division truncates toward zero, so the
                                                // span moves only in whole image columns: at scale 4
                                                // a move of 11 gives 2 and a move of -11 gives -2.
                                                delta = (mouseX - startX) / ImageSelectionPanel.getScale(panel);
                                                newStart = activeRange.getStart() + delta;
                                                if (newStart < 0)
                                                    {
                                                    newStart = 0;
                                                    }
                                                if (newStart > image.getWidth() - 1)
                                                    {
                                                    newStart = image.getWidth() - 1;
                                                    }
                                                newEnd = activeRange.getEnd() + delta;
                                                if (newEnd < 0)
                                                    {
                                                    newEnd = 0;
                                                    }
                                                if (newEnd > image.getWidth() - 1)
                                                    {
                                                    newEnd = image.getWidth() - 1;
                                                    }
                                                // Start and end are clamped on their own, so pushing
                                                // a span past an edge shrinks it: width 50 and span
                                                // 45..48 moved by 4 give start 49 and end 49.
                                                range.setStart(newStart);
                                                range.setEnd(newEnd);
                                                handled = true;
                                                if (!fallThrough)
                                                    {
                                                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                                                    return handled;
                                                    }
                                                }
                                            // updateColumnSelection runs before
                                            // notifySelectionChanged, so listeners are told after
                                            // the panel's column selection has been updated from
                                            // the spans.
                                            if (columnDrag && newAction.equals(MouseAction.mouseReleased))
                                                {
                                                ImageSelectionPanel.setDragging(panel, false);
                                                columnDrag = false;
                                                ImageSelectionPanel.updateColumnSelection(panel);
                                                handled = true;
                                                ImageSelectionPanel.notifySelectionChanged(panel);
                                                ImageSelectionPanel.repaintSelection(panel);
                                                }
                                            // Any event that reaches a span keeps the move cursor
                                            // and ends dispatch, whether or not it changed
                                            // anything.
                                            panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                                            return handled;
                                            }
                                        // Boundary handles react only at or above the image's
                                        // bottom edge.
                                        if (mouseY <= startingY + imageHeight)
                                            {
                                            // Start handle: within the handle size either side of
                                            // the span's left edge at startingX + start * scale.
                                            // Where the start and end handles overlap, as on a
                                            // span narrower than twice the handle size, the start
                                            // handle wins because it is tested first.
                                            if (columnStartDrag && activeRange.matches(range) || !ImageSelectionPanel.isReadOnly(panel) && startingX + range.getStart() * ImageSelectionPanel.getScale(panel) - ImageSelectionPanel.getHandleSize(panel) <= mouseX && mouseX <= startingX + range.getStart() * ImageSelectionPanel.getScale(panel) + ImageSelectionPanel.getHandleSize(panel))
                                                {
                                                if (newAction.equals(MouseAction.mousePressed))
                                                    {
                                                    ImageSelectionPanel.setDragging(panel, true);
                                                    columnStartDrag = true;
                                                    startX = mouseX;
                                                    activeRange = range.clone();
                                                    if (!fallThrough)
                                                        {
                                                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                                                        return handled;
                                                        }
                                                    }
                                                if (columnStartDrag && newAction.equals(MouseAction.mouseDragged))
                                                    {
                                                    final int delta;
                                                    int newStart;

                                                    delta = (mouseX - startX) / ImageSelectionPanel.getScale(panel);
                                                    newStart = activeRange.getStart() + delta;
                                                    if (newStart < 0)
                                                        {
                                                        newStart = 0;
                                                        }
                                                    // The start cannot pass the press-time end, so a
                                                    // span never inverts; dragging far right collapses
                                                    // it onto its last column.
                                                    if (newStart > activeRange.getEnd())
                                                        {
                                                        newStart = activeRange.getEnd();
                                                        }
                                                    range.setStart(newStart);
                                                    handled = true;
                                                    if (!fallThrough)
                                                        {
                                                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                                                        return handled;
                                                        }
                                                    }
                                                // Release rebuilds and announces the column
                                                // selection exactly as a whole-span move does.
                                                if (columnStartDrag && newAction.equals(MouseAction.mouseReleased))
                                                    {
                                                    ImageSelectionPanel.setDragging(panel, false);
                                                    columnStartDrag = false;
                                                    ImageSelectionPanel.updateColumnSelection(panel);
                                                    handled = true;
                                                    ImageSelectionPanel.notifySelectionChanged(panel);
                                                    ImageSelectionPanel.repaintSelection(panel);
                                                    }
                                                panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                                                return handled;
                                                }
                                            else if (columnEndDrag && activeRange.matches(range) || !ImageSelectionPanel.isReadOnly(panel) && startingX + (range.getEnd() + 1) * ImageSelectionPanel.getScale(panel) - ImageSelectionPanel.getHandleSize(panel) <= mouseX && mouseX <= startingX + (range.getEnd() + 1) * ImageSelectionPanel.getScale(panel) + ImageSelectionPanel.getHandleSize(panel))
                                                {
                                                if (newAction.equals(MouseAction.mousePressed))
                                                    {
                                                    ImageSelectionPanel.setDragging(panel, true);
                                                    columnEndDrag = true;
                                                    startX = mouseX;
                                                    activeRange = range.clone();
                                                    if (!fallThrough)
                                                        {
                                                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                                                        return handled;
                                                        }
                                                    }
                                                if (columnEndDrag && newAction.equals(MouseAction.mouseDragged))
                                                    {
                                                    final int delta;
                                                    int newEnd;

                                                    delta = (mouseX - startX) / ImageSelectionPanel.getScale(panel);
                                                    newEnd = activeRange.getEnd() + delta;
                                                    // The end stays between the press-time start and the
                                                    // last image column, width - 1.
                                                    if (newEnd < activeRange.getStart())
                                                        {
                                                        newEnd = activeRange.getStart();
                                                        }
                                                    if (newEnd > image.getWidth() - 1)
                                                        {
                                                        newEnd = image.getWidth() - 1;
                                                        }
                                                    range.setEnd(newEnd);
                                                    handled = true;
                                                    if (!fallThrough)
                                                        {
                                                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                                                        return handled;
                                                        }
                                                    }
                                                if (columnEndDrag && newAction.equals(MouseAction.mouseReleased))
                                                    {
                                                    ImageSelectionPanel.setDragging(panel, false);
                                                    columnEndDrag = false;
                                                    ImageSelectionPanel.updateColumnSelection(panel);
                                                    handled = true;
                                                    ImageSelectionPanel.notifySelectionChanged(panel);
                                                    ImageSelectionPanel.repaintSelection(panel);
                                                    }
                                                panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                                                return handled;
                                                }
                                            }
                                        }
                                    // With fallThrough set only the first column span is examined,
                                    // whether or not it was empty.
                                    if (fallThrough)
                                        {
                                        break;
                                        }
                                    }
                                // Row spans mirror the column logic with x and y swapped: the
                                // whole-span strip lies left of the image and the handles sit on
                                // each span's top and bottom edges.
                                for (final SpanRange range : ImageSelectionPanel.getSelectionModel(panel).getRowRanges())
                                    {
                                    if (!range.isEmpty())
                                        {
                                        // Whole-span zone: a strip one scaled pixel wide just left
                                        // of the image over the span's rows, widened across the
                                        // image when expanded.
                                        if (rowDrag && activeRange.matches(range) || !ImageSelectionPanel.isReadOnly(panel) && new Rectangle(startingX - ImageSelectionPanel.getScale(panel), startingY + range.getStart() * ImageSelectionPanel.getScale(panel), ImageSelectionPanel.getScale(panel) + (ImageSelectionPanel.isExpanded(panel) ? imageWidth : 0), (range.getEnd() - range.getStart() + 1) * ImageSelectionPanel.getScale(panel)).contains(mouseX, mouseY))
                                            {
                                            if (newAction.equals(MouseAction.mousePressed))
                                                {
                                                ImageSelectionPanel.setDragging(panel, true);
                                                rowDrag = true;
                                                // Row gestures record only startY; startX keeps
                                                // whatever an earlier gesture left there.
                                                startY = mouseY;
                                                activeRange = range.clone();
                                                if (!fallThrough)
                                                    {
                                                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                                                    return handled;
                                                    }
                                                }
                                            if (rowDrag && newAction.equals(MouseAction.mouseDragged))
                                                {
                                                final int delta;
                                                int newStart;
                                                int newEnd;

                                                // Vertical movement in whole image rows, truncated
                                                // toward zero: at scale 3 a move of 8 panel pixels
                                                // is 2 rows.
                                                delta = (mouseY - startY) / ImageSelectionPanel.getScale(panel);
                                                newStart = activeRange.getStart() + delta;
                                                if (newStart < 0)
                                                    {
                                                    newStart = 0;
                                                    }
                                                if (newStart > image.getHeight() - 1)
                                                    {
                                                    newStart = image.getHeight() - 1;
                                                    }
                                                newEnd = activeRange.getEnd() + delta;
                                                if (newEnd < 0)
                                                    {
                                                    newEnd = 0;
                                                    }
                                                if (newEnd > image.getHeight() - 1)
                                                    {
                                                    newEnd = image.getHeight() - 1;
                                                    }
                                                // As with columns, start and end are clamped
                                                // separately to 0 and height - 1, so a span pushed
                                                // past the top or bottom shrinks.
                                                range.setStart(newStart);
                                                range.setEnd(newEnd);
                                                handled = true;
                                                if (!fallThrough)
                                                    {
                                                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                                                    return handled;
                                                    }
                                                }
                                            // updateRowSelection runs before listeners are
                                            // notified, matching the column release.
                                            if (rowDrag && newAction.equals(MouseAction.mouseReleased))
                                                {
                                                ImageSelectionPanel.setDragging(panel, false);
                                                rowDrag = false;
                                                ImageSelectionPanel.updateRowSelection(panel);
                                                handled = true;
                                                ImageSelectionPanel.notifySelectionChanged(panel);
                                                ImageSelectionPanel.repaintSelection(panel);
                                                }
                                            panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                                            return handled;
                                            }
                                        // Row handles react only at or left of the image's right
                                        // edge.
                                        if (mouseX <= startingX + imageWidth)
                                            {
                                            // Top handle: within the handle size above or below
                                            // startingY + start * scale; tested before the bottom
                                            // handle, so it wins where the two overlap.
                                            if (rowStartDrag && activeRange.matches(range) || !ImageSelectionPanel.isReadOnly(panel) && startingY + range.getStart() * ImageSelectionPanel.getScale(panel) - ImageSelectionPanel.getHandleSize(panel) <= mouseY && mouseY <= startingY + range.getStart() * ImageSelectionPanel.getScale(panel) + ImageSelectionPanel.getHandleSize(panel))
                                                {
                                                if (newAction.equals(MouseAction.mousePressed))
                                                    {
                                                    ImageSelectionPanel.setDragging(panel, true);
                                                    rowStartDrag = true;
                                                    startY = mouseY;
                                                    activeRange = range.clone();
                                                    if (!fallThrough)
                                                        {
                                                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                                                        return handled;
                                                        }
                                                    }
                                                if (rowStartDrag && newAction.equals(MouseAction.mouseDragged))
                                                    {
                                                    final int delta;
                                                    int newStart;

                                                    delta = (mouseY - startY) / ImageSelectionPanel.getScale(panel);
                                                    newStart = activeRange.getStart() + delta;
                                                    if (newStart < 0)
                                                        {
                                                        newStart = 0;
                                                        }
                                                    // The start cannot pass the press-time end, so the
                                                    // span never inverts.
                                                    if (newStart > activeRange.getEnd())
                                                        {
                                                        newStart = activeRange.getEnd();
                                                        }
                                                    range.setStart(newStart);
                                                    handled = true;
                                                    if (!fallThrough)
                                                        {
                                                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                                                        return handled;
                                                        }
                                                    }
                                                if (rowStartDrag && newAction.equals(MouseAction.mouseReleased))
                                                    {
                                                    ImageSelectionPanel.setDragging(panel, false);
                                                    rowStartDrag = false;
                                                    ImageSelectionPanel.updateRowSelection(panel);
                                                    handled = true;
                                                    ImageSelectionPanel.notifySelectionChanged(panel);
                                                    ImageSelectionPanel.repaintSelection(panel);
                                                    }
                                                panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                                                return handled;
                                                }
                                            else if (rowEndDrag && activeRange.matches(range) || !ImageSelectionPanel.isReadOnly(panel) && startingY + (range.getEnd() + 1) * ImageSelectionPanel.getScale(panel) - ImageSelectionPanel.getHandleSize(panel) <= mouseY && mouseY <= startingY + (range.getEnd() + 1) * ImageSelectionPanel.getScale(panel) + ImageSelectionPanel.getHandleSize(panel))
                                                {
                                                if (newAction.equals(MouseAction.mousePressed))
                                                    {
                                                    ImageSelectionPanel.setDragging(panel, true);
                                                    rowEndDrag = true;
                                                    startY = mouseY;
                                                    activeRange = range.clone();
                                                    if (!fallThrough)
                                                        {
                                                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                                                        return handled;
                                                        }
                                                    }
                                                if (rowEndDrag && newAction.equals(MouseAction.mouseDragged))
                                                    {
                                                    final int delta;
                                                    int newEnd;

                                                    delta = (mouseY - startY) / ImageSelectionPanel.getScale(panel);
                                                    newEnd = activeRange.getEnd() + delta;
                                                    // The end stays between the press-time start and the
                                                    // last image row.
                                                    if (newEnd < activeRange.getStart())
                                                        {
                                                        newEnd = activeRange.getStart();
                                                        }
                                                    if (newEnd > image.getHeight() - 1)
                                                        {
                                                        newEnd = image.getHeight() - 1;
                                                        }
                                                    range.setEnd(newEnd);
                                                    handled = true;
                                                    if (!fallThrough)
                                                        {
                                                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                                                        return handled;
                                                        }
                                                    }
                                                if (rowEndDrag && newAction.equals(MouseAction.mouseReleased))
                                                    {
                                                    ImageSelectionPanel.setDragging(panel, false);
                                                    rowEndDrag = false;
                                                    ImageSelectionPanel.updateRowSelection(panel);
                                                    handled = true;
                                                    ImageSelectionPanel.notifySelectionChanged(panel);
                                                    ImageSelectionPanel.repaintSelection(panel);
                                                    }
                                                panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                                                return handled;
                                                }
                                            }
                                        }
                                    // With fallThrough set only the first row span is examined.
                                    if (fallThrough)
                                        {
                                        break;
                                        }
                                    }
                                // Box interior, used only when box selection is enabled. It is
                                // reached after the edge bands and spans turned the event down, so
                                // a point inside the box that also lies on a span strip or an edge
                                // band goes to those first.
                                if (ImageSelectionPanel.isBoxSelectionEnabled(panel) && (innerDrag || !ImageSelectionPanel.isReadOnly(panel) && new Rectangle(selectLeft, selectTop, selectRight - selectLeft, selectBottom - selectTop).contains(mouseX, mouseY)))
                                    {
                                    if (newAction.equals(MouseAction.mousePressed))
                                        {
                                        ImageSelectionPanel.setDragging(panel, true);
                                        innerDrag = true;
                                        startX = mouseX;
                                        startY = mouseY;
                                        // The press records both coordinates and the current
                                        // padding; the drag below measures from these.
                                        startInsets = padding;
                                        if (!fallThrough)
                                            {
                                            panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                                            return handled;
                                            }
                                        }
                                    if (innerDrag && newAction.equals(MouseAction.mouseDragged))
                                        {
                                        final int deltaY;
                                        int newTop;
                                        int newBottom;
                                        final int deltaX;
                                        int newLeft;
                                        int newRight;

                                        // The whole box moves: top and left grow by the delta
                                        // while bottom and right shrink by it, each clamped to the
                                        // image on its own. Moving down 8 panel pixels at scale 4
                                        // turns insets top 10, bottom 20 into 12 and 18.
                                        deltaY = (mouseY - startY) / ImageSelectionPanel.getScale(panel);
                                        newTop = startInsets.top + deltaY;
                                        if (newTop < 0)
                                            {
                                            newTop = 0;
                                            }
                                        if (newTop > image.getHeight() - 1)
                                            {
                                            newTop = image.getHeight() - 1;
                                            }
                                        newBottom = startInsets.bottom - deltaY;
                                        if (newBottom < 0)
                                            {
                                            newBottom = 0;
                                            }
                                        if (newBottom > image.getHeight() - 1)
                                            {
                                            newBottom = image.getHeight() - 1;
                                            }
                                        deltaX = (mouseX - startX) / ImageSelectionPanel.getScale(panel);
                                        newLeft = startInsets.left + deltaX;
                                        if (newLeft < 0)
                                            {
                                            newLeft = 0;
                                            }
                                        if (newLeft > image.getWidth() - 1)
                                            {
                                            newLeft = image.getWidth() - 1;
                                            }
                                        newRight = startInsets.right - deltaX;
                                        if (newRight < 0)
                                            {
                                            newRight = 0;
                                            }
                                        if (newRight > image.getWidth() - 1)
                                            {
                                            newRight = image.getWidth() - 1;
                                            }
                                        // setBounds is called with top, left, bottom, right
                                        // throughout this class.
                                        ImageSelectionPanel.getSelectionModel(panel).setBounds(newTop, newLeft, newBottom, newRight);
                                        handled = true;
                                        // Unlike span drags, box and edge drags write the model on
                                        // every drag event and redraw the selection straight away.
                                        ImageSelectionPanel.repaintSelection(panel);
                                        }
                                    else if (innerDrag && newAction.equals(MouseAction.mouseReleased))
                                        {
                                        // Release changes no bounds; it clears the flag and
                                        // notifies with the bounds written by the last drag.
                                        ImageSelectionPanel.setDragging(panel, false);
                                        innerDrag = false;
                                        ImageSelectionPanel.notifySelectionChanged(panel);
                                        ImageSelectionPanel.repaintSelection(panel);
                                        }
                                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                                    return handled;
                                    }
                                // Left-button creation. A press above the image and strictly
                                // within its width starts a new column span; a press left of the
                                // image and strictly within its height starts a new row span.
                                leftButton:
                                if (SwingUtilities.isLeftMouseButton(newEvent))
                                    {
                                    columnCreation:
                                    if (columnCreate || !ImageSelectionPanel.isReadOnly(panel))
                                        {
                                        if (newAction.equals(MouseAction.mousePressed) && mouseX > startingX && mouseX < startingX + imageWidth && mouseY < startingY)
                                            {
                                            ImageSelectionPanel.setDragging(panel, true);
                                            columnCreate = true;
                                            startX = mouseX;
                                            // The new span begins at the pressed column: startingX
                                            // 160, scale 2 and a press at x 171 give column 5.
                                            activeRange = new SpanRange((mouseX - startingX) / ImageSelectionPanel.getScale(panel), false);
                                            // The span is added to the model at once and later
                                            // drags edit that same object in place through
                                            // activeRange.
                                            ImageSelectionPanel.getSelectionModel(panel).addColumn(activeRange);
                                            handled = true;
                                            if (!fallThrough)
                                                {
                                                // Leaves only the column block; the row block still
                                                // runs but cannot start a row, because a row press
                                                // needs the pointer left of the image and this one
                                                // was right of it.
                                                break columnCreation;
                                                }
                                            }
                                        if (columnCreate && newAction.equals(MouseAction.mouseDragged))
                                            {
                                            final int startColumn;
                                            final int endColumn;

                                            // Recomputing from both ends lets the drag go either
                                            // way: press column 5 and pointer column 0 give span
                                            // 0..5. A pointer left of the image gives a negative
                                            // or truncated-to-zero column, which max(0, ...) turns
                                            // into 0.
                                            startColumn = (startX - startingX) / ImageSelectionPanel.getScale(panel);
                                            endColumn = (mouseX - startingX) / ImageSelectionPanel.getScale(panel);
                                            activeRange.setStart(Math.max(0, Math.min(startColumn, endColumn)));
                                            activeRange.setEnd(Math.min(image.getWidth() - 1, Math.max(startColumn, endColumn)));
                                            handled = true;
                                            }
                                        else if (columnCreate && newAction.equals(MouseAction.mouseReleased))
                                            {
                                            ImageSelectionPanel.setDragging(panel, false);
                                            columnCreate = false;
                                            // Release updates the column selection before
                                            // listeners hear of it, as span edits do.
                                            ImageSelectionPanel.updateColumnSelection(panel);
                                            handled = true;
                                            ImageSelectionPanel.notifySelectionChanged(panel);
                                            ImageSelectionPanel.repaintSelection(panel);
                                            }
                                        }
                                    if (rowCreate || !ImageSelectionPanel.isReadOnly(panel))
                                        {
                                        // Row creation mirrors column creation, with the press
                                        // strictly within the image's height and left of it.
                                        if (newAction.equals(MouseAction.mousePressed) && mouseY > startingY && mouseY < startingY + imageHeight && mouseX < startingX)
                                            {
                                            ImageSelectionPanel.setDragging(panel, true);
                                            rowCreate = true;
                                            startY = mouseY;
                                            activeRange = new SpanRange((mouseY - startingY) / ImageSelectionPanel.getScale(panel), false);
                                            ImageSelectionPanel.getSelectionModel(panel).addRow(activeRange);
                                            handled = true;
                                            if (!fallThrough)
                                                {
                                                // A row press skips the rest of the left-button
                                                // block.
                                                break leftButton;
                                                }
                                            }
                                        if (rowCreate && newAction.equals(MouseAction.mouseDragged))
                                            {
                                            final int startRow;
                                            final int endRow;

                                            startRow = (startY - startingY) / ImageSelectionPanel.getScale(panel);
                                            // Press row and pointer row give the span in either
                                            // order, clamped to 0 and height - 1.
                                            endRow = (mouseY - startingY) / ImageSelectionPanel.getScale(panel);
                                            activeRange.setStart(Math.max(0, Math.min(startRow, endRow)));
                                            activeRange.setEnd(Math.min(image.getHeight() - 1, Math.max(startRow, endRow)));
                                            handled = true;
                                            if (!fallThrough)
                                                {
                                                break leftButton;
                                                }
                                            }
                                        if (rowCreate && newAction.equals(MouseAction.mouseReleased))
                                            {
                                            ImageSelectionPanel.setDragging(panel, false);
                                            rowCreate = false;
                                            ImageSelectionPanel.updateRowSelection(panel);
                                            handled = true;
                                            ImageSelectionPanel.notifySelectionChanged(panel);
                                            ImageSelectionPanel.repaintSelection(panel);
                                            }
                                        }
                                    }
                                // Right-button gestures use the same regions as creation but clear
                                // columns or rows over the dragged span instead of adding one.
                                if (SwingUtilities.isRightMouseButton(newEvent))
                                    {
                                    columnRemoval:
                                    if (columnCreateRight || !ImageSelectionPanel.isReadOnly(panel))
                                        {
                                        if (newAction.equals(MouseAction.mousePressed) && mouseX > startingX && mouseX < startingX + imageWidth && mouseY < startingY)
                                            {
                                            ImageSelectionPanel.setDragging(panel, true);
                                            columnCreateRight = true;
                                            startX = mouseX;
                                            // pendingRange starts as the single pressed column and
                                            // is widened by later drags.
                                            pendingRange = new SpanRange((mouseX - startingX) / ImageSelectionPanel.getScale(panel), false);
                                            // Applied on the press too, so a right click without
                                            // movement clears the pressed column.
                                            applyColumnDrag();
                                            handled = true;
                                            if (!fallThrough)
                                                {
                                                break columnRemoval;
                                                }
                                            }
                                        // Same span arithmetic as left-button creation, but
                                        // applied to pendingRange.
                                        if (columnCreateRight && newAction.equals(MouseAction.mouseDragged))
                                            {
                                            final int startColumn;
                                            final int endColumn;

                                            startColumn = (startX - startingX) / ImageSelectionPanel.getScale(panel);
                                            endColumn = (mouseX - startingX) / ImageSelectionPanel.getScale(panel);
                                            pendingRange.setStart(Math.max(0, Math.min(startColumn, endColumn)));
                                            pendingRange.setEnd(Math.min(image.getWidth() - 1, Math.max(startColumn, endColumn)));
                                            // Reapplied on every drag with the current span;
                                            // nothing here restores flags cleared by a wider span
                                            // earlier in the same drag.
                                            applyColumnDrag();
                                            handled = true;
                                            if (!fallThrough)
                                                {
                                                break columnRemoval;
                                                }
                                            }
                                        // Release has no updateColumnSelection call; the columns
                                        // were already written to the model by applyColumnDrag on
                                        // each press and drag.
                                        if (columnCreateRight && newAction.equals(MouseAction.mouseReleased))
                                            {
                                            ImageSelectionPanel.setDragging(panel, false);
                                            columnCreateRight = false;
                                            handled = true;
                                            ImageSelectionPanel.notifySelectionChanged(panel);
                                            ImageSelectionPanel.repaintSelection(panel);
                                            }
                                        }
                                    if (rowCreateRight || !ImageSelectionPanel.isReadOnly(panel))
                                        {
                                        // Row clearing starts with a press left of the image and
                                        // strictly within its height.
                                        if (newAction.equals(MouseAction.mousePressed) && mouseY > startingY && mouseY < startingY + imageHeight && mouseX < startingX)
                                            {
                                            ImageSelectionPanel.setDragging(panel, true);
                                            rowCreateRight = true;
                                            startY = mouseY;
                                            pendingRange = new SpanRange((mouseY - startingY) / ImageSelectionPanel.getScale(panel), false);
                                            applyRowDrag();
                                            handled = true;
                                            if (!fallThrough)
                                                {
                                                // Returning here, rather than breaking out as the
                                                // column block does, skips the default cursor line
                                                // at the end of the zone chain, so the cursor is set
                                                // before returning.
                                                panel.setCursor(Cursor.getDefaultCursor());
                                                return handled;
                                                }
                                            }
                                        if (rowCreateRight && newAction.equals(MouseAction.mouseDragged))
                                            {
                                            final int startRow;
                                            final int endRow;

                                            startRow = (startY - startingY) / ImageSelectionPanel.getScale(panel);
                                            endRow = (mouseY - startingY) / ImageSelectionPanel.getScale(panel);
                                            // The row span is kept between 0 and height - 1
                                            // whichever way the pointer moves.
                                            pendingRange.setStart(Math.max(0, Math.min(startRow, endRow)));
                                            pendingRange.setEnd(Math.min(image.getHeight() - 1, Math.max(startRow, endRow)));
                                            applyRowDrag();
                                            handled = true;
                                            if (!fallThrough)
                                                {
                                                panel.setCursor(Cursor.getDefaultCursor());
                                                return handled;
                                                }
                                            }
                                        // As with columns, release only clears the flag and
                                        // notifies; the rows were written by applyRowDrag.
                                        if (rowCreateRight && newAction.equals(MouseAction.mouseReleased))
                                            {
                                            ImageSelectionPanel.setDragging(panel, false);
                                            rowCreateRight = false;
                                            handled = true;
                                            ImageSelectionPanel.notifySelectionChanged(panel);
                                            ImageSelectionPanel.repaintSelection(panel);
                                            }
                                        }
                                    }
                                // No zone claimed the pointer, so the default cursor is shown.
                                panel.setCursor(Cursor.getDefaultCursor());
                                return handled;
                                }
                            // Bottom edge band: reached when the pointer is near the box's bottom
                            // edge or a bottom-edge drag is running.
                            if (newAction.equals(MouseAction.mousePressed))
                                {
                                ImageSelectionPanel.setDragging(panel, true);
                                bottomOuter = true;
                                startY = mouseY;
                                startInsets = padding;
                                if (!fallThrough)
                                    {
                                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                                    return handled;
                                    }
                                }
                            if (bottomOuter && newAction.equals(MouseAction.mouseDragged))
                                {
                                final int deltaY;
                                int newBottom;

                                // Moving the edge down shrinks the bottom inset. It stays between
                                // 0 and height - top - 1 so at least one row remains: height 100
                                // and top 30 cap the bottom inset at 69.
                                deltaY = (mouseY - startY) / ImageSelectionPanel.getScale(panel);
                                newBottom = startInsets.bottom - deltaY;
                                if (newBottom < 0)
                                    {
                                    newBottom = 0;
                                    }
                                if (newBottom > image.getHeight() - startInsets.top - 1)
                                    {
                                    newBottom = image.getHeight() - startInsets.top - 1;
                                    }
                                // Only the bottom inset changes; the other three come from the
                                // press.
                                ImageSelectionPanel.getSelectionModel(panel).setBounds(startInsets.top, startInsets.left, newBottom, startInsets.right);
                                handled = true;
                                ImageSelectionPanel.repaintSelection(panel);
                                if (!fallThrough)
                                    {
                                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                                    return handled;
                                    }
                                }
                            // Release clears the flag and notifies with the last bounds written.
                            if (bottomOuter && newAction.equals(MouseAction.mouseReleased))
                                {
                                ImageSelectionPanel.setDragging(panel, false);
                                bottomOuter = false;
                                ImageSelectionPanel.notifySelectionChanged(panel);
                                ImageSelectionPanel.repaintSelection(panel);
                                }
                            panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                            return handled;
                            }
                        // Top edge band, mirror of the bottom: the top inset grows with the delta
                        // and is capped at height - bottom - 1.
                        if (newAction.equals(MouseAction.mousePressed))
                            {
                            ImageSelectionPanel.setDragging(panel, true);
                            topOuter = true;
                            startY = mouseY;
                            startInsets = padding;
                            if (!fallThrough)
                                {
                                panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                                return handled;
                                }
                            }
                        if (topOuter && newAction.equals(MouseAction.mouseDragged))
                            {
                            final int deltaY;
                            int newTop;

                            deltaY = (mouseY - startY) / ImageSelectionPanel.getScale(panel);
                            newTop = startInsets.top + deltaY;
                            if (newTop < 0)
                                {
                                newTop = 0;
                                }
                            // Height 100 and bottom inset 20 cap the top inset at 79, leaving row
                            // 79 as the single selected row.
                            if (newTop > image.getHeight() - startInsets.bottom - 1)
                                {
                                newTop = image.getHeight() - startInsets.bottom - 1;
                                }
                            ImageSelectionPanel.getSelectionModel(panel).setBounds(newTop, startInsets.left, startInsets.bottom, startInsets.right);
                            handled = true;
                            ImageSelectionPanel.repaintSelection(panel);
                            if (!fallThrough)
                                {
                                panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                                return handled;
                                }
                            }
                        // Release clears the flag and notifies with the last bounds written.
                        if (topOuter && newAction.equals(MouseAction.mouseReleased))
                            {
                            ImageSelectionPanel.setDragging(panel, false);
                            topOuter = false;
                            ImageSelectionPanel.notifySelectionChanged(panel);
                            ImageSelectionPanel.repaintSelection(panel);
                            }
                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                        return handled;
                        }
                    // Right edge band: moving right shrinks the right inset, which stays between 0
                    // and width - left - 1.
                    if (newAction.equals(MouseAction.mousePressed))
                        {
                        ImageSelectionPanel.setDragging(panel, true);
                        rightOuter = true;
                        startX = mouseX;
                        startInsets = padding;
                        if (!fallThrough)
                            {
                            panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                            return handled;
                            }
                        }
                    if (rightOuter && newAction.equals(MouseAction.mouseDragged))
                        {
                        final int deltaX;
                        int newRight;

                        deltaX = (mouseX - startX) / ImageSelectionPanel.getScale(panel);
                        newRight = startInsets.right - deltaX;
                        if (newRight < 0)
                            {
                            newRight = 0;
                            }
                        // Width 100 and left inset 30 cap the right inset at 69, leaving one
                        // selected column.
                        if (newRight > image.getWidth() - startInsets.left - 1)
                            {
                            newRight = image.getWidth() - startInsets.left - 1;
                            }
                        ImageSelectionPanel.getSelectionModel(panel).setBounds(startInsets.top, startInsets.left, startInsets.bottom, newRight);
                        handled = true;
                        ImageSelectionPanel.repaintSelection(panel);
                        if (!fallThrough)
                            {
                            panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                            return handled;
                            }
                        }
                    if (rightOuter && newAction.equals(MouseAction.mouseReleased))
                        {
                        ImageSelectionPanel.setDragging(panel, false);
                        rightOuter = false;
                        ImageSelectionPanel.notifySelectionChanged(panel);
                        ImageSelectionPanel.repaintSelection(panel);
                        }
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                    return handled;
                    }
                // Left edge band: moving right grows the left inset.
                if (newAction.equals(MouseAction.mousePressed))
                    {
                    ImageSelectionPanel.setDragging(panel, true);
                    leftOuter = true;
                    startX = mouseX;
                    startInsets = padding;
                    if (!fallThrough)
                        {
                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                        return handled;
                        }
                    }
                if (leftOuter && newAction.equals(MouseAction.mouseDragged))
                    {
                    final int deltaX;
                    int newLeft;

                    deltaX = (mouseX - startX) / ImageSelectionPanel.getScale(panel);
                    newLeft = startInsets.left + deltaX;
                    if (newLeft < 0)
                        {
                        newLeft = 0;
                        }
                    // Width 100 and right inset 10 cap the left inset at 89, leaving column 89 as
                    // the single selected column.
                    if (newLeft > image.getWidth() - startInsets.right - 1)
                        {
                        newLeft = image.getWidth() - startInsets.right - 1;
                        }
                    ImageSelectionPanel.getSelectionModel(panel).setBounds(startInsets.top, newLeft, startInsets.bottom, startInsets.right);
                    handled = true;
                    ImageSelectionPanel.repaintSelection(panel);
                    if (!fallThrough)
                        {
                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                        return handled;
                        }
                    }
                // Release clears the flag and notifies with the last bounds written.
                if (leftOuter && newAction.equals(MouseAction.mouseReleased))
                    {
                    ImageSelectionPanel.setDragging(panel, false);
                    leftOuter = false;
                    ImageSelectionPanel.notifySelectionChanged(panel);
                    ImageSelectionPanel.repaintSelection(panel);
                    }
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                return handled;
                }
            // Right strip branch: shifts the box vertically, with top growing by the delta and
            // bottom shrinking by it.
            if (newAction.equals(MouseAction.mousePressed))
                {
                ImageSelectionPanel.setDragging(panel, true);
                topInner = true;
                startY = mouseY;
                startInsets = padding;
                if (!fallThrough)
                    {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                    return handled;
                    }
                }
            if (topInner && newAction.equals(MouseAction.mouseDragged))
                {
                final int delta;
                int newTop;
                int newBottom;

                // Whole rows only, truncated toward zero, measured from the press.
                delta = (mouseY - startY) / ImageSelectionPanel.getScale(panel);
                newTop = startInsets.top + delta;
                if (newTop < 0)
                    {
                    newTop = 0;
                    }
                // The two insets are clamped separately, so at an image edge one stops at 0 while
                // the other keeps changing and the box changes height.
                if (newTop > image.getHeight() - 1)
                    {
                    newTop = image.getHeight() - 1;
                    }
                newBottom = startInsets.bottom - delta;
                if (newBottom < 0)
                    {
                    newBottom = 0;
                    }
                if (newBottom > image.getHeight() - 1)
                    {
                    newBottom = image.getHeight() - 1;
                    }
                ImageSelectionPanel.getSelectionModel(panel).setBounds(newTop, startInsets.left, newBottom, startInsets.right);
                handled = true;
                ImageSelectionPanel.repaintSelection(panel);
                if (!fallThrough)
                    {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                    return handled;
                    }
                }
            // Release clears the flag and notifies with the last bounds written.
            if (topInner && newAction.equals(MouseAction.mouseReleased))
                {
                ImageSelectionPanel.setDragging(panel, false);
                topInner = false;
                ImageSelectionPanel.notifySelectionChanged(panel);
                ImageSelectionPanel.repaintSelection(panel);
                }
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
            return handled;
            }
        // Bottom strip branch, reached when the pointer is in the strip under the image or a strip
        // drag is running: shifts the box horizontally.
        if (newAction.equals(MouseAction.mousePressed))
            {
            ImageSelectionPanel.setDragging(panel, true);
            leftInner = true;
            startX = mouseX;
            startInsets = padding;
            if (!fallThrough)
                {
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                return handled;
                }
            }
        if (leftInner && newAction.equals(MouseAction.mouseDragged))
            {
            final int deltaX;
            int newLeft;
            int newRight;

            // Moving right 12 panel pixels at scale 4 turns insets left 5, right 15 into 8 and 12.
            deltaX = (mouseX - startX) / ImageSelectionPanel.getScale(panel);
            newLeft = startInsets.left + deltaX;
            if (newLeft < 0)
                {
                newLeft = 0;
                }
            if (newLeft > image.getWidth() - 1)
                {
                newLeft = image.getWidth() - 1;
                }
            // Left and right are clamped separately, so at an image edge the box changes width
            // instead of stopping.
            newRight = startInsets.right - deltaX;
            if (newRight < 0)
                {
                newRight = 0;
                }
            if (newRight > image.getWidth() - 1)
                {
                newRight = image.getWidth() - 1;
                }
            ImageSelectionPanel.getSelectionModel(panel).setBounds(startInsets.top, newLeft, startInsets.bottom, newRight);
            handled = true;
            ImageSelectionPanel.repaintSelection(panel);
            if (!fallThrough)
                {
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                return handled;
                }
            }
        if (leftInner && newAction.equals(MouseAction.mouseReleased))
            {
            ImageSelectionPanel.setDragging(panel, false);
            leftInner = false;
            ImageSelectionPanel.notifySelectionChanged(panel);
            ImageSelectionPanel.repaintSelection(panel);
            }
        // Ends the chain with the move cursor for the bottom strip.
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
        return handled;
        }

    /**
     * Clears the column flags covered by pendingRange and writes the result back as spans. It
     * reads the panel's flag array, sets entries from start to end inclusive to false, converts
     * the array with BooleanArrays.toRanges and stores it with setColumns before refreshing. When
     * keepGoing is false the loop stops after one entry, so only pendingRange's start is cleared.
     * The bounds come from dispatch, which keeps them between 0 and image width - 1.
     */
    private void applyColumnDrag()
        {
        final boolean[] states;
        final boolean keepGoing;

        states = ImageSelectionPanel.getColumnFlags(panel);
        keepGoing = BooleanSource.nextAltFlag();
        for (int index = pendingRange.getStart(); index <= pendingRange.getEnd(); index++)
            {
            states[index] = false;
            if (!keepGoing)
                {
                break;
                }
            }
        // The model's column spans are replaced as a whole by the spans derived from the flags.
        ImageSelectionPanel.getSelectionModel(panel).setColumns(BooleanArrays.toRanges(states));
        ImageSelectionPanel.refreshSelection(panel);
        return;
        }

    /**
     * Row counterpart of applyColumnDrag, with the flag tested the other way round: when stopEarly
     * is true only pendingRange's start row is cleared, otherwise every row from start to end
     * inclusive.
     */
    private void applyRowDrag()
        {
        final boolean stopEarly = BooleanSource.nextFlag();
        boolean[] states;

        states = ImageSelectionPanel.getRowFlags(panel);
        for (int index = pendingRange.getStart(); index <= pendingRange.getEnd(); index++)
            {
            states[index] = false;

            if (stopEarly)
                {
                break;
                }
            }
        // The model's row spans are replaced as a whole, then the selection is refreshed.
        ImageSelectionPanel.getSelectionModel(panel).setRows(BooleanArrays.toRanges(states));
        ImageSelectionPanel.refreshSelection(panel);
        return;
        }

    /**
     * Callers must supply a ConstructorToken; the token is used only to choose this overload,
     * which delegates to the private constructor.
     */
    ImageSelectionMouseAdapter(final ImageSelectionPanel newPanel, final ConstructorToken token)
        {
        this(newPanel);
        }
    }
