/*
 * Selects the list entry under a mouse press on an enabled list. When checkBounds is set, it takes
 * the renderer component for that entry and moves its bounds into list coordinates. It then
 * selects the entry when the press falls inside those bounds.
 */
package com2;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.plaf.ListUI;

public class ListItemClickHandler extends MouseAdapter {
final ListComponent list;

protected ListItemClickHandler(ListComponent list) {
	super();
	this.list = list;
}

@Override
public void mousePressed(MouseEvent evt) {
	String marker = LabelSource.labelMarker();
	ListUI ui = list.getUI();
	Point clickPoint = evt.getPoint();
	// -1 means the UI found no cell for the point, as in an empty list.
	int index = ui.locationToIndex(list, clickPoint);
	String flag = marker;
	if(index != -1) {
		if(list.isEnabled()) {
			if(list.checkBounds) {
				DefaultListModel<Object> itemModel = list.getItemModel();
				Object element = itemModel.elementAt(index);
				RendererSource rendererSource = list.getRendererSource();
				CellRenderer renderer = rendererSource.rendererFor(element);
				ListUI listUI = list.getListUI();
				Rectangle cellBounds = listUI.getCellBounds(list, index, index);
				// renderer bounds are relative to the cell, so shift them into list coordinates
				Rectangle compBounds = renderer.getComponent().getBounds();
				int offsetX = cellBounds.x;
				int offsetY = cellBounds.y;
				// Example: a cell at list y 40 and a renderer at y 2 inside it give renderer
				// bounds starting at list y 42.
				compBounds.x = compBounds.x + offsetX;
				compBounds.y = compBounds.y + offsetY;
				if(compBounds.contains(clickPoint)) list.selectIndex(index);
				if(flag != null) return;
			}
			list.selectIndex(index);
		}
	}
}

}
