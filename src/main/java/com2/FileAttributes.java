package com2;

import java.io.IOException;
import java.util.Date;

import com.jcraft.jsch.SftpATTRS;

/**
 * The attributes of a remote file as SFTP gives them: size, owner, permission and type bits, times (seconds).
 */
public class FileAttributes {

    static final int SIZE = 0x1, OWNER = 0x2, PERMISSIONS = 0x4, TIMES = 0x8, EXTENDED = 0x80000000;
    static final int TYPE_MASK = 0170000, DIRECTORY = 0040000, REGULAR = 0100000, LINK = 0120000;

    long size;
    int userId;
    int groupId;
    int permissions;
    int modifyTime;

    FileAttributes(SftpATTRS attrs) {
        size = attrs.getSize();
        userId = attrs.getUId();
        groupId = attrs.getGId();
        permissions = attrs.getPermissions();
        modifyTime = attrs.getMTime();
    }

    /**
     * Reads the attributes of an SFTP reply: the flags, then each field the flags name.
     */
    FileAttributes(StreamReader in) throws IOException {
        int flags = in.readInt();
        if ((flags & SIZE) != 0) {
            size = in.readLong();
        }
        if ((flags & OWNER) != 0) {
            userId = in.readInt();
            groupId = in.readInt();
        }
        if ((flags & PERMISSIONS) != 0) {
            permissions = in.readInt();
        }
        if ((flags & TIMES) != 0) {
            in.readInt();
            modifyTime = in.readInt();
        }
        if ((flags & EXTENDED) != 0) {
            for (int count = in.readInt(); count > 0; count--) {
                in.readString();
                in.readString();
            }
        }
    }

    public boolean isDirectory() {
        return (permissions & TYPE_MASK) == DIRECTORY;
    }

    public boolean isRegularFile() {
        return (permissions & TYPE_MASK) == REGULAR;
    }

    public boolean isLink() {
        return (permissions & TYPE_MASK) == LINK;
    }

    /**
     * The mode: the permission bits with the file type bits above them.
     */
    public int getPermissions() {
        return permissions;
    }

    public long getSize() {
        return size;
    }

    public int getModifyTime() {
        return modifyTime;
    }

    public String getModifyTimeString() {
        return new Date(modifyTime * 1000L).toString();
    }

    public int getUserId() {
        return userId;
    }

    public int getGroupId() {
        return groupId;
    }
}
