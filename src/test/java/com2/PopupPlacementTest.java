package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class PopupPlacementTest {

	@Test
	void popupGoesToTheSideWithMoreRoomAndFollowsItsAnchor() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame();
			frame.setLayout(null);
			JButton anchor = new JButton("anchor");
			anchor.setBounds(20, 20, 60, 20);
			frame.add(anchor);
			frame.setSize(400, 300);
			frame.setVisible(true);
			BoundsTarget popup = new BoundsTarget();
			popup.setPreferredSize(new Dimension(100, 50));
			popup.showBeside(anchor);
			assertEquals(new Rectangle(20, 40, 100, 50), popup.getBounds());
			anchor.setBounds(320, 250, 60, 20);
			for (ComponentListener listener : anchor.getComponentListeners()) {
				listener.componentMoved(new ComponentEvent(anchor, ComponentEvent.COMPONENT_MOVED));
			}
			assertEquals(new Rectangle(280, 200, 100, 50), popup.getBounds());
			frame.dispose();
		});
	}

	@Test
	void followerWindowStopsFollowingWhileHidden() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFrame anchor = new JFrame();
			anchor.setBounds(0, 0, 200, 100);
			JWindow window = new JWindow(anchor);
			window.setBounds(10, 10, 50, 50);
			Activity activity = new Activity(window, anchor);
			anchor.setLocation(30, 0);
			activity.follower.componentMoved(null);
			assertEquals(new Point(40, 10), window.getLocation());
			activity.setHidden(true);
			anchor.setLocation(60, 0);
			activity.follower.componentMoved(null);
			assertEquals(new Point(40, 10), window.getLocation());
			WindowFollower attached = WindowFollower.attach(window, anchor);
			WindowFollower.detach(window, attached);
			assertFalse(Arrays.asList(anchor.getComponentListeners()).contains(attached), "detached, it no longer follows");
			anchor.dispose();
		});
	}
}
