package com2;

import java.awt.Window;

/**
 * A window that moves with another one (a GatedWindowFollower) while it is not hidden.
 */
public class Activity {

	private static int state;

	boolean hidden;
	final GatedWindowFollower follower;

	public Activity(Window window, Window anchor) {
		follower = new GatedWindowFollower(this, window, anchor);
		anchor.addComponentListener(follower);
	}

	public static int getState() {
		return state;
	}

	public static void setState(int value) {
		state = value;
	}

	/** Hides or shows the window; shown again, it goes on following from where the other window is now. */
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
		follower.getFollower().setVisible(!hidden);
		follower.updateAnchorLocation();
	}
}
