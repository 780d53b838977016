package unnamed;

import java.util.EventObject;

public class StateChangeEvent extends EventObject {
    private final int state;
    private final boolean enabled;
    private final boolean ready;

    public StateChangeEvent(v4 source, int state, boolean ready, boolean enabled) {
        super(source);
        this.state = state;
        this.enabled = enabled;
        this.ready = ready;
    }

    /**
     * Getter for ready
     * @return true if status "Ready"
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * Getter for status enabling
     * @return value of enabling property
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Getter for field state
     * @return value of state property
     */
    public int getState() {
        return state;
    }
}
