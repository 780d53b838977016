package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * What the main window's view shows; every bound view panel follows it.
 */
public class ViewModel {

    private Component content;
    private final List<ViewPanel> views = new ArrayList<ViewPanel>();

    public ViewModel(Component content) {
        this.content = content;
    }

    public void setContent(Component content) {
        this.content = content;
    }

    public void bind(ViewPanel view) {
        views.add(view);
    }

    /**
     * Shows the current content in every bound view. Call it on the Swing thread.
     */
    public void refresh() {
        for (ViewPanel view : views) {
            view.showContent(content);
        }
    }
}
