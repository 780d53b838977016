/*
 * Callback that OffscreenPainter calls with the buffer's Graphics to draw a component's content.
 */
package unnamed;

import java.awt.Graphics;

public interface Painter {
    public void paint2(Graphics graphics);
}
