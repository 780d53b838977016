/*
 * Mouse handling for an Application text panel: a press sets the selection anchor, runs the action
 * of any item under the pointer, selects a word on double click or a run of wrapped lines on
 * triple click, and maps middle and right clicks to configured actions. The Application flag, read
 * once per press as blocking, decides whether a matched step ends further dispatch. A release
 * finishes a selection, and an exit closes the hover item.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.ActionKind;
import unnamed.App;

class TextPanelMouseHandler extends MouseAdapter {

	final Application textPanel;

	TextPanelMouseHandler(final Application textPanel) {
		super();
		this.textPanel = textPanel;
	}


	@Override
	public void mouseClicked(final MouseEvent e) {}


	@Override
	public void mouseExited(final MouseEvent event) {
			if (Application.getHoverItem(this.textPanel) != null) {
				Application.getHoverItem(this.textPanel).close();
				Application.setHoverItem(this.textPanel, null);
		}
}

	@Override
	public void mousePressed(final MouseEvent event) {
		// Read once, so every later branch of this press sees the same value.
		final boolean blocking = Application.isFlagSet();
		int action = -1;
		if (event.getButton() == MouseEvent.BUTTON1) {
			this.textPanel.onPrimaryPress();
		}
		this.textPanel.lastPressTime = System.currentTimeMillis();
		if (event.getButton() == MouseEvent.BUTTON1) {
			this.textPanel.primaryButtonDown = true;
			if (event.getClickCount() == 1) {
				Application.setAnchor(this.textPanel, Application.toBufferPosition(this.textPanel, event.getPoint()));
				this.textPanel.clearSelection();
				this.textPanel.repaint();
				// Without the flag, primaryButtonDown is cleared again right after the anchor is
				// set.
				if (!blocking) { this.textPanel.primaryButtonDown = false; }
			}
		} else {
			this.textPanel.primaryButtonDown = false;
		}
		this.textPanel.requestFocusInWindow();

		var handler = Application.hasItemAt(this.textPanel, event) ? Application.itemAt(this.textPanel, event.getPoint()) : null;
		// break dispatch skips the remaining button branches and jumps to the action handling
		// below.
		dispatch: {
			if (handler != null) {
				handler.getAction().perform();
				if (blocking) { break dispatch; }
			}
			if (event.getButton() == MouseEvent.BUTTON1 && this.textPanel.isInTextArea(event)) {
				switch (event.getClickCount()) {
				case 2:
					// Get the start & end of the word that the mouse was clicked on.
					final var clicked = Application.toBufferPosition(this.textPanel, event.getPoint());
					final var wordStart = WordFinder.findStart(clicked,
						Application.getTextBuffer(this.textPanel));
					final var wordEnd = WordFinder.findEnd(clicked,
						Application.getTextBuffer(this.textPanel));

					// Set selection to be that word.
					Application.setSelection(this.textPanel, new Selection(wordStart));
					// extendTo works on the selection just stored, so setSelection must come
					// first.
					Application.getSelection(this.textPanel).extendTo(wordEnd);

					if (Application.getSettings(this.textPanel).isCopyOnSelect()) {
						this.textPanel.copySelection(false);
					}
					break;
				case 3:
					// Get the start of the selected line.
					var pos = Application.toBufferPosition(this.textPanel, event.getPoint());
					int start = pos.y;
					// Rows go negative into history, and start never drops below minus the history
					// size. Without the flag the walk stops after one row: with rows 2 and 3
					// wrapped, clicking row 4 gives 2 under blocking and 3 otherwise.
					while ((start > -this.textPanel.getHistory().size())
										&& (Application.getTextBuffer(this.textPanel).getLine(start - 1).isWrapped())) {
						start--;
						if (!blocking) { break; }
					}

					// Get the end of the selected line.
					int end = pos.y;
					// end moves down while its own line is wrapped, capped at the line count, and
					// without the flag it moves at most one row.
					while ((end < Application.getTextBuffer(this.textPanel).getLineCount())
										&& (Application.getTextBuffer(this.textPanel).getLine(end).isWrapped())) {
						end++;
						if (!blocking) { break; }
					}

					// Set the line as the new selection
					Application.setSelection(this.textPanel, new Selection(new BufferPosition(0, start)));
					// Covers the full width, from column 0 of start to termSize.getColumns() of
					// end.
					Application.getSelection(this.textPanel).extendTo(new BufferPosition(this.textPanel.termSize.getColumns(), end));

					if (Application.getSettings(this.textPanel).isCopyOnSelect()) {
						this.textPanel.copySelection(false);
					}
				}
				if (blocking) { break dispatch; }
			}
			if (event.getButton() == MouseEvent.BUTTON2 && (Application.getSettings(this.textPanel).isMiddleClickEnabled()) &&
										this.textPanel.isInTextArea(event)) {
				action = App.getInstance().getMouseSettings().getMiddleClickAction();
				if (blocking) { break dispatch; }
			}
			if (event.getButton() == MouseEvent.BUTTON3) {
				Application.itemAt(this.textPanel, event.getPoint());
				action = App.getInstance().getMouseSettings().getRightClickAction();
			}
		}
		// Under blocking, a copy or either paste repaints and returns at once; otherwise control
		// goes on to the final repaint.
		if (action == ActionKind.COPY) {
			this.textPanel.copySelection(false);
			if (blocking) {
				this.textPanel.repaint();
				return;
			}
		}
		if (action == ActionKind.PASTE) {
			this.textPanel.paste();
			if (blocking) {
				this.textPanel.repaint();
				return;
			}
		}
		if (action == ActionKind.PASTE_SELECTION) {
			this.textPanel.pasteSelection();
			if (blocking) {
				this.textPanel.repaint();
				return;
			}
		}
		if (action == ActionKind.POPUP_MENU) {
			this.textPanel.showPopupMenu(event.getX(), event.getY());
		}
		this.textPanel.repaint();
	}

	@Override
	public void mouseReleased(final MouseEvent event) {
		this.textPanel.requestFocusInWindow();
		this.textPanel.repaint();
		this.textPanel.primaryButtonDown = false;
		// releasePoint is recorded and onSelectionFinished is called only for a primary release
		// while a selection exists.
		if (Application.getSelection(this.textPanel) != null) {
			if (event.getButton() == MouseEvent.BUTTON1) {
				this.textPanel.releasePoint = Application.toBufferPosition(this.textPanel, event.getPoint());
				this.textPanel.onSelectionFinished();
			}
		}
	}
}
