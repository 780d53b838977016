package com2;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the jar files a {@link PluginManager} scans for plug-ins.
 */
class PluginFileFilter implements FileFilter {

    PluginFileFilter(PluginManager pluginManager) {
        owner = pluginManager;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().toLowerCase().endsWith(".jar");
    }

    final PluginManager owner;
}
