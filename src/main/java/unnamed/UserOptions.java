package unnamed;

import java.io.Serializable;

import m.ChartSegment;

public class UserOptions implements Serializable {

    public UserOptions() {
        boolean suppressed = KeepAliveStrategy.isSuppressed();
        name = "";
        description = "";
        enabled = true;
        visible = true;
        locked = true;
        if (!suppressed) {
            ChartSegment.setDefaults(new String[3]);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    private String name;
    private String description;
    private boolean enabled;
    private boolean visible;
    boolean locked;
    private static final long serialVersionUID = -3809552870906386782L;


}
