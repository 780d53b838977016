package com2;

import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Map;

/**
 * An effect that takes a {@link PaintSurface} from its source image to its target image: prepared once, then
 * stepped until done, painted in between. Its settings are kept by name.
 */
public abstract class BaseEffect {

    private final Map<String, Object> settings = new HashMap<String, Object>();

    public abstract void prepare(PaintSurface surface);

    /**
     * @return true once the target image shows in full
     */
    public abstract boolean step(PaintSurface surface);

    public abstract void paint(Graphics2D g, PaintSurface surface);

    /** The setting of that name, or the default while none is set. */
    @SuppressWarnings("unchecked")
    protected <T> T getSetting(String name, T defaultValue) {
        Object value = settings.get(name);
        return value == null ? defaultValue : (T) value;
    }

    protected void putSetting(String name, Object value) {
        settings.put(name, value);
    }

    /** The way the effect moves across the surface. */
    public Direction getDirection() {
        return getSetting("direction", Direction.random);
    }
}
