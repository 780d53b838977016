package com2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.ChannelSubsystem;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;
import com.jcraft.jsch.SftpProgressMonitor;

/**
 * The file channel of an SSH session (SFTP): list, stat, put, rename, make and remove files and folders.
 * {@link #statAll} asks for many files at once, keeping its requests in a {@link SlotRing}.
 */
public class StreamContext extends Clock2 {

    static final int INIT = 1, STAT = 17, ATTRS = 105;
    /** How many stat requests wait for their replies at once. */
    static final int WINDOW = 16;

    final ChannelSftp sftp;
    /** The reply stream of the running {@link #statAll}. */
    StreamReader reader;

    StreamContext(ChannelSftp sftp) {
        super(sftp);
        this.sftp = sftp;
    }

    public String getWorkingDirectory() throws CodedException {
        try {
            return sftp.pwd();
        } catch (SftpException e) {
            throw failure(e);
        }
    }

    /**
     * Copies the local file to the remote path (mode: ChannelSftp's OVERWRITE, RESUME or APPEND).
     */
    public void put(String local, String remote, SftpProgressMonitor monitor, int mode) throws CodedException {
        try {
            sftp.put(local, remote, monitor, mode);
        } catch (SftpException e) {
            throw failure(e);
        }
    }

    /**
     * Copies the remote file to the local path.
     */
    public void get(String remote, String local) throws CodedException {
        try {
            sftp.get(remote, local);
        } catch (SftpException e) {
            throw failure(e);
        }
    }

    public void rename(String oldPath, String newPath) throws CodedException {
        try {
            sftp.rename(oldPath, newPath);
        } catch (SftpException e) {
            throw failure(e);
        }
    }

    public void mkdir(String path) throws CodedException {
        try {
            sftp.mkdir(path);
        } catch (SftpException e) {
            throw failure(e);
        }
    }

    public void chmod(int permissions, String path) throws CodedException {
        try {
            sftp.chmod(permissions, path);
        } catch (SftpException e) {
            throw failure(e);
        }
    }

    public void delete(String path) throws CodedException {
        try {
            sftp.rm(path);
        } catch (SftpException e) {
            throw failure(e);
        }
    }

    public void removeDirectory(String path) throws CodedException {
        try {
            sftp.rmdir(path);
        } catch (SftpException e) {
            throw failure(e);
        }
    }

    public Vector<ListEntry> list(String path) throws CodedException {
        Vector<ListEntry> entries = new Vector<ListEntry>();
        try {
            for (Object entry : sftp.ls(path)) {
                entries.add(new ListEntry((ChannelSftp.LsEntry) entry));
            }
        } catch (SftpException e) {
            throw failure(e);
        }
        return entries;
    }

    /**
     * The attributes of the file, or of what a link points at.
     */
    public FileAttributes stat(String path) throws CodedException {
        try {
            return new FileAttributes(sftp.stat(path));
        } catch (SftpException e) {
            throw failure(e);
        }
    }

    /**
     * The attributes of each file (or of what each link points at), by path; a file that cannot be read is left
     * out. The requests go out together on a channel of their own, up to {@link #WINDOW} waiting at once; when a
     * reply comes out of order, the replies still due are read and dropped and the requests are sent again from
     * the oldest that had none.
     */
    public HashMap<String, FileAttributes> statAll(List<String> paths)
            throws AppException, IOException, CodedException {
        HashMap<String, FileAttributes> result = new HashMap<String, FileAttributes>();
        if (paths.isEmpty()) {
            return result;
        }
        ChannelSubsystem channel;
        try {
            channel = (ChannelSubsystem) sftp.getSession().openChannel("subsystem");
        } catch (JSchException e) {
            throw new AppException(e.getMessage(), e);
        }
        channel.setSubsystem("sftp");
        DataOutputStream out = new DataOutputStream(channel.getOutputStream());
        StreamReader in = new StreamReader(channel.getInputStream());
        new Clock2(channel).connect();
        try {
            reader = in;
            out.writeInt(5);
            out.writeByte(INIT);
            out.writeInt(3);
            out.flush();
            FrameHeader head = readHeader(this, in, new FrameHeader());
            handle(this, head.id);
            SlotRing ring = new SlotRing(this, WINDOW);
            int next = 0;
            int requestId = 0;
            while (next < paths.size() || ring.getSize() > 0) {
                for (; next < paths.size() && ring.getSize() < ring.getCapacity(); next++) {
                    byte[] name = paths.get(next).getBytes(StandardCharsets.UTF_8);
                    out.writeInt(9 + name.length);
                    out.writeByte(STAT);
                    out.writeInt(++requestId);
                    out.writeInt(name.length);
                    out.write(name);
                    ring.insert(requestId, next, name.length);
                }
                out.flush();
                head = readHeader(this, in, head);
                Slot slot;
                try {
                    slot = ring.remove(head.section);
                } catch (TimeoutException e) {
                    handle(this, head.id);
                    ring.fill(head, in);
                    next = (int) e.ts;
                    continue;
                }
                if (head.type == ATTRS) {
                    result.put(paths.get((int) slot.seq), new FileAttributes(in));
                } else {
                    handle(this, head.id);
                }
            }
        } finally {
            reader = null;
            channel.disconnect();
        }
        return result;
    }

    /**
     * Reads the head of the next reply: its length, type and request id.
     */
    static FrameHeader readHeader(StreamContext owner, StreamReader in, FrameHeader head) throws IOException {
        int length = in.readInt();
        head.type = in.readByte();
        head.section = in.readInt();
        head.id = length - 5;
        return head;
    }

    /**
     * Drops the rest of the reply whose head was read: that many bytes.
     */
    static void handle(StreamContext owner, int length) throws IOException {
        owner.reader.skip(length);
    }

    static CodedException failure(SftpException e) {
        return new CodedException(e.id, e.getMessage(), e);
    }
}
