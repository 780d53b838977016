package unnamed;

import com2.BaseLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

public class BoundsLayoutManager extends BaseLayout {

    public BoundsLayoutManager() {
    }

    public Dimension preferredLayoutSize(Container container) {
        return new Dimension(100, 100);
    }

    public void layoutContainer(Container container) {
        Component components[] = container.getComponents();
        int nLength = components.length;
        boolean b = SuggestPopup.getModeOffset() != 0;
        int i = 0;
        do {
            if (i >= nLength) {
                break;
            }
            final Component component = components[i];
            if (component.getClass().equals(BoundedComponent.class)) {
                final BoundedComponent boundedComponent = (BoundedComponent) component;
                if (boundedComponent.getPreferredBounds() != null) {
                    component.setBounds(boundedComponent.getPreferredBounds());
                }
            }
            i++;
        } while (b);
    }
}
