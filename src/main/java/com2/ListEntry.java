package com2;

import com.jcraft.jsch.ChannelSftp;

/**
 * One entry of a remote folder listing: its name and attributes.
 */
public class ListEntry {

    final String filename;
    final FileAttributes attributes;

    ListEntry(ChannelSftp.LsEntry entry) {
        filename = entry.getFilename();
        attributes = new FileAttributes(entry.getAttrs());
    }

    public String getFilename() {
        return filename;
    }

    public FileAttributes getAttributes() {
        return attributes;
    }
}
