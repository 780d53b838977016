package unnamed;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

public interface HoverTarget {

	Rectangle boundsOf(Point aPoint);

	JComponent component();

}
