package com2;

import java.io.File;

import javax.swing.ImageIcon;

/**
 * A plug-in a {@link PluginManager} found: its jar (none for a plug-in the program registered), the information
 * read from the jar's descriptor, its icon, and how its loading went.
 */
public class PluginDescriptor<T extends Plugin> {

    private final String directory;
    private final String fileName;
    private final PluginInformation information;
    private final ImageIcon icon;
    private LoadState state = LoadState.detected;
    private T plugin;
    private String error;
    private String errorDetails;
    private Throwable exception;

    public PluginDescriptor(String directory, String fileName, PluginInformation information, ImageIcon icon) {
        this.directory = directory;
        this.fileName = fileName;
        this.information = information;
        this.icon = icon;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return new File(directory, fileName);
    }

    public PluginInformation getInformation() {
        return information;
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public LoadState getState() {
        return state;
    }

    public void setState(LoadState state) {
        this.state = state;
    }

    public void setPlugin(T plugin) {
        this.plugin = plugin;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return fileName + ": " + information;
    }
}
