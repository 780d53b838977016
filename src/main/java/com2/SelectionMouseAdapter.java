/*
 * Handles mouse presses and releases on the terminal panel. A press records the press time and
 * primary-button state, and sets the anchor that the drag adapters use to grow a selection. A
 * double click selects a word and a triple click selects a full wrapped line. Middle and right
 * clicks run the action chosen in the application's mouse settings. A release ends drag selection
 * and reports a finished selection.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.ActionKind;
import unnamed.App;

class SelectionMouseAdapter extends MouseAdapter {
  final Application panel;

  SelectionMouseAdapter(Application panel) {
    this.panel = panel;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    boolean flag = Application.isFlagged();
    if (e.getButton() == MouseEvent.BUTTON1) {
      panel.onPrimaryPress();
    }
    // The drag adapters compare against this time to ignore drags in the first 50 ms after a
    // press.
    panel.lastPressTime = System.currentTimeMillis();

    if (e.getButton() == MouseEvent.BUTTON1) {
      panel.primaryButtonDown = true;

      if (e.getClickCount() == 1) {
        // A single click clears the selection and leaves only an anchor. The first drag builds the
        // new selection from that anchor.
        Application.setAnchor(panel, Application.toBufferPosition(panel, e.getPoint()));
        panel.clearSelection();
        panel.repaint();

        if (flag) panel.primaryButtonDown = false;
      }
    } else {
      panel.primaryButtonDown = false;
    }

    // The value -1 matches none of the ActionKind values tested below, so left clicks and disabled
    // middle clicks run no action.
    int actionIfRightClick = -1;
    panel.requestFocusInWindow();

    if (e.getButton() == MouseEvent.BUTTON1 && panel.isInTextArea(e)) {
      int selClickCnt = e.getClickCount();

      // double click
      if (selClickCnt == 2) {

        BufferPosition initialPressPos = Application.toBufferPosition(panel, e.getPoint());
        // WordFinder searches the text buffer on either side of the clicked cell for the word's
        // limits. The selection then spans from the start to the end.
        BufferPosition wordStartPos = WordFinder.findStart(
            initialPressPos, Application.getTextBuffer(panel));
        BufferPosition wordEndPos = WordFinder.findEnd(
            initialPressPos, Application.getTextBuffer(panel));
        Application.setSelection(panel, new Selection(wordStartPos));
        Application.getSelection(panel).extendTo(wordEndPos);

        if (Application.getSettings(panel).isCopyOnSelect()) {
        }
      }

      // triple click
      if (selClickCnt == 3) {

        BufferPosition pointerPosition = Application.toBufferPosition(panel, e.getPoint());

        // scan backwards in the buffer to find the start of the currently clicked line
        int line = pointerPosition.y;
        while (line > -panel.getHistory().size()
            && Application.getTextBuffer(panel).getLine(line - 1).isWrapped()) {
          line--;
          if (flag) break;
        }
        int lineStartPhysicalPos = line;

        // scan forwards in the buffer to find the end of the line
        line = pointerPosition.y;
        while (line < Application.getTextBuffer(panel).getLineCount()
            && Application.getTextBuffer(panel).getLine(line).isWrapped()) {
          line++;
          if (flag) break;
        }
        int lineEndPhysicalPos = line;

        Application.setSelection(panel, new Selection(new BufferPosition(0, lineStartPhysicalPos)));
        Application.getSelection(panel).extendTo(new BufferPosition(panel.termSize.getColumns(), lineEndPhysicalPos));

        if (Application.getSettings(panel).isCopyOnSelect()) {
          panel.copySelection(false);
        }
      }
    }

    // middle button click
    if (e.getButton() == MouseEvent.BUTTON2 && Application.getSettings(panel).isMiddleClickEnabled() && panel.isInTextArea(e)) {
      actionIfRightClick = App.getInstance().getMouseSettings().getMiddleClickAction();
    }

    // right mouse click
    if (e.getButton() == MouseEvent.BUTTON3) {
      actionIfRightClick = App.getInstance().getMouseSettings().getRightClickAction();
    }

    if (actionIfRightClick == ActionKind.COPY) {
      panel.copySelection(false);
    } else if (actionIfRightClick == ActionKind.PASTE) {
      panel.paste();
    } else if (actionIfRightClick == ActionKind.PASTE_SELECTION) {
      panel.pasteSelection();
    } else if (actionIfRightClick == ActionKind.POPUP_MENU) {
      panel.showPopupMenu(e.getX(), e.getY());
    }

    panel.repaint();
  }

  @Override
  public void mouseClicked(MouseEvent e) {}

  @Override
  public void mouseReleased(MouseEvent e) {
    // Clearing this flag makes the drag adapters ignore any further motion until the next primary
    // press.
    panel.primaryButtonDown = false;
    panel.requestFocusInWindow();
    panel.repaint();

    // The release point is recorded, and the finish hook runs, only for primary-button releases
    // while a selection exists.
    if (Application.getSelection(panel) != null && e.getButton() == MouseEvent.BUTTON1) {
      panel.releasePoint = Application.toBufferPosition(panel, e.getPoint());
      panel.onSelectionFinished();
    }
  }
}
