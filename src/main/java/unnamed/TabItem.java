package unnamed;

import com2.CancelableComponent;

/**
 * What a tab component shows of its page: the title, the number, whether it is the selected one, and the
 * component whose session gives the status light.
 */
public interface TabItem {

    String getTitle();

    CancelableComponent getCancelable();

    int getCount();

    boolean isActive();
}
