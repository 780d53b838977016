/*
 * Keeps one window moving with another. Registered as a component listener on the anchor, it
 * remembers the anchor's last location. On each move while linked, it shifts the follower by the
 * same x and y offset. attach builds a follower and registers it in one call, and detach removes
 * it from the anchor. Subclasses can override getLinked to make the link depend on other state.
 */
package com2;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class WindowFollower extends ComponentAdapter {
protected final Window follower;
protected final Window anchor;
protected boolean linked = true;
/**
 * The anchor's location as of the last handled move or resize. The constructor reads it from the
 * anchor, so the anchor must be non-null when the follower is built.
 */
protected Point anchorLocation;

public WindowFollower(Window follower, Window anchor) {
	super();
	this.follower = follower;
	this.anchor = anchor;
	anchorLocation = anchor.getLocation();
}

public boolean getLinked() {
	return linked;
}

public void setLinked(boolean linked) {
	this.linked = linked;
}

public void updateAnchorLocation() {
	anchorLocation = anchor.getLocation();
}

public Window getFollower() {
	return follower;
}

public Window getAnchor() {
	return anchor;
}

@Override
public void componentResized(ComponentEvent evt) {
	// Resetting the baseline on a resize means a location change that comes with a resize is not
	// passed on to the follower.
	updateAnchorLocation();
}

// Moves the follower by the same offset the anchor was moved by.
@Override
public void componentMoved(ComponentEvent evt) {
	boolean linked = getLinked();
	boolean followerSet = follower != null;
	boolean anchorSet = anchor != null;
	if(linked && followerSet && anchorSet) {
		Point loc = anchor.getLocation();
		Point followerLoc = follower.getLocation();
		// Example: an anchor moved from (100,100) to (130,90) shifts the follower by (30,-10).
		int dx = loc.x - anchorLocation.x;
		int dy = loc.y - anchorLocation.y;
		follower.setLocation(followerLoc.x + dx, followerLoc.y + dy);
		// Storing the new location makes the next move count only from this point; while unlinked
		// the baseline is not updated, so the first linked move also includes earlier movement.
		anchorLocation = loc;
	}
}

public static WindowFollower attach(Window follower, Window anchor) {
	WindowFollower wf = new WindowFollower(follower, anchor);
	anchor.addComponentListener(wf);
	return wf;
}

public static void detach(Window follower, WindowFollower wf) {
	wf.getAnchor().removeComponentListener(wf);
}

}
