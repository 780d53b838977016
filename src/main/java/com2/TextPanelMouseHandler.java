package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.ActionKind;
import unnamed.AppContext;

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
		final boolean blocking = Application.isFlagSet();
		int action = -1;
		if (event.getButton() == MouseEvent.BUTTON1) {
			this.textPanel.handlePrimaryPress();
		}
		this.textPanel.lastPressTime = System.currentTimeMillis();
		if (event.getButton() == MouseEvent.BUTTON1) {
			this.textPanel.selecting = true;
			if (event.getClickCount() == 1) {
				Application.setCaret(this.textPanel, Application.positionAt(this.textPanel, event.getPoint()));
				this.textPanel.updateSelection();
				this.textPanel.repaint();
				if (!blocking) { this.textPanel.selecting = false; }
			}
		} else {
			this.textPanel.selecting = false;
		}
		this.textPanel.requestFocusInWindow();

		var handler = Application.hasItemAt(this.textPanel, event) ? Application.itemAt(this.textPanel, event.getPoint()) : null;
		dispatch: {
			if (handler != null) {
				handler.getAction().perform();
				if (blocking) { break dispatch; }
			}
			if (event.getButton() == MouseEvent.BUTTON1 && this.textPanel.isInsideText(event)) {
				switch (event.getClickCount()) {
				case 2:
					// Get the start & end of the word that the mouse was clicked on.
					final var clicked = Application.positionAt(this.textPanel, event.getPoint());
					final var wordStart = TextSearch.wordStart(clicked,
						Application.getDocument(this.textPanel));
					final var wordEnd = TextSearch.wordEnd(clicked,
						Application.getDocument(this.textPanel));

					// Set selection to be that word.
					Application.setSelection(this.textPanel, new Selection(wordStart));
					Application.getSelection(this.textPanel).extendTo(wordEnd);

					if (Application.getSettings(this.textPanel).isSelectionNotificationEnabled()) {
						Application.fireSelectionChanged(this.textPanel);
					}
					break;
				case 3:
					// Get the start of the selected line.
					var pos = Application.positionAt(this.textPanel, event.getPoint());
					int start = pos.line;
					while ((start > -this.textPanel.getHistory().getSize())
										&& (Application.getDocument(this.textPanel).getLine(start - 1).isWrapped())) {
						start--;
						if (!blocking) { break; }
					}

					// Get the end of the selected line.
					int end = pos.line;
					while ((end < Application.getDocument(this.textPanel).getLineCount())
										&& (Application.getDocument(this.textPanel).getLine(end).isWrapped())) {
						end++;
						if (!blocking) { break; }
					}

					// Set the line as the new selection
					Application.setSelection(this.textPanel, new Selection(new TextPosition(0, start)));
					Application.getSelection(this.textPanel).extendTo(new TextPosition(this.textPanel.size.getColumns(), end));

					if (Application.getSettings(this.textPanel).isSelectionNotificationEnabled()) {
						Application.fireSelectionChanged(this.textPanel);
					}
				}
				if (blocking) { break dispatch; }
			}
			if (event.getButton() == MouseEvent.BUTTON2 && (Application.getSettings(this.textPanel).isPasteOnMiddleClick()) &&
										this.textPanel.isInsideText(event)) {
				action = AppContext.getInstance().getMouseConfig().getMiddleButtonAction();
				if (blocking) { break dispatch; }
			}
			if (event.getButton() == MouseEvent.BUTTON3) {
				Application.itemAt(this.textPanel, event.getPoint());
				action = AppContext.getInstance().getMouseConfig().getRightButtonAction();
			}
		}
		if (action == ActionKind.COPY) {
			this.textPanel.copy(false);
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
		this.textPanel.selecting = false;
		if (Application.getSelection(this.textPanel) != null) {
			if (event.getButton() == MouseEvent.BUTTON1) {
				this.textPanel.releasePosition = new TextPosition(event.getPoint().x, event.getPoint().y);
				this.textPanel.finishSelection();
			}
		}
	}
}
