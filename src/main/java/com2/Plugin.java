package com2;

import javax.swing.ImageIcon;

/**
 * The base of the plug-ins a {@link PluginManager} loads from jars (built with no arguments) or that the program
 * builds and registers itself (with their information).
 */
public abstract class Plugin {

    private final PluginInformation information;
    private PluginManager manager;
    private PluginDescriptor descriptor;

    protected Plugin() {
        this(null);
    }

    protected Plugin(PluginInformation information) {
        this.information = information;
    }

    /**
     * The information of the jar's descriptor once the manager has set it, else that given to the constructor.
     */
    public PluginInformation getInformation() {
        return descriptor != null ? descriptor.getInformation() : information;
    }

    public String getId() {
        return getInformation().getId();
    }

    /**
     * The icon found beside the descriptor in the plug-in's jar, if any.
     */
    public ImageIcon getIcon() {
        return descriptor != null ? descriptor.getIcon() : null;
    }

    /**
     * Where the plug-in goes among the loaded ones: by default it stays where it was loaded.
     */
    public GraphMouseListener getOrder() {
        return new GraphMouseListener(getId(), GraphMouseListener.Position.self);
    }

    public void setManager(PluginManager manager) {
        this.manager = manager;
    }

    public void setDescriptor(PluginDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
