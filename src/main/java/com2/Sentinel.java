package com2;

/**
 * A setting that can be switched on and off and remembers the last path picked for it.
 */
public class Sentinel {

    private boolean active;
    private String lastPath;

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getLastPath() {
        return lastPath;
    }

    public void setLastPath(String lastPath) {
        this.lastPath = lastPath;
    }
}
