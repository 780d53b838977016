/*
 * Follows the anchor window only while the host activity's hidden flag is false.
 */
package com2;

import java.awt.Window;

class GatedWindowFollower extends WindowFollower {

final Activity host;

GatedWindowFollower(Activity host, Window follower, Window anchor) {
	super(follower, anchor);
	this.host = host;
}

@Override
public boolean getLinked() {
	return !host.hidden;
}

}
