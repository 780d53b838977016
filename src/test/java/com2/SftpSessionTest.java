package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * The SSH layer against Debian's sshd on loopback, in a folder tree the test makes.
 */
class SftpSessionTest {

    static StreamContext files(SyncSession session) throws Exception {
        StreamContext files = (StreamContext) session.openChannel("sftp");
        files.connect();
        return files;
    }

    @Test
    void filesAreListedMadeRenamedChangedAndRemoved() throws Exception {
        SyncSession session = SshServer.get().connect();
        assertTrue(session.isReady());
        StreamContext files = files(session);
        String top = files.getWorkingDirectory() + "/tree" + System.nanoTime();
        files.mkdir(top);
        files.mkdir(top + "/sub");
        File local = File.createTempFile("upload", ".txt");
        Files.writeString(local.toPath(), "twelve bytes");
        files.put(local.getPath(), top + "/a.txt", null, 0);
        files.rename(top + "/a.txt", top + "/b.txt");
        files.chmod(0640, top + "/b.txt");
        TreeSet<String> names = new TreeSet<String>();
        for (ListEntry entry : files.list(top)) {
            names.add(entry.getFilename());
        }
        assertEquals("[., .., b.txt, sub]", names.toString());
        FileAttributes b = files.stat(top + "/b.txt");
        assertTrue(b.isRegularFile());
        assertEquals(12, b.getSize());
        assertEquals(0640, b.getPermissions() & 0777);
        assertTrue(files.stat(top + "/sub").isDirectory());
        File back = File.createTempFile("download", ".txt");
        files.get(top + "/b.txt", back.getPath());
        assertEquals("twelve bytes", Files.readString(back.toPath()));
        files.delete(top + "/b.txt");
        files.removeDirectory(top + "/sub");
        files.removeDirectory(top);
        files.disconnect();
        session.disconnect();
        assertFalse(session.isConnected());
    }

    @Test
    void manyFilesAreStatedAtOnceAndMissingOnesLeftOut() throws Exception {
        SyncSession session = SshServer.get().connect();
        StreamContext files = files(session);
        String top = files.getWorkingDirectory() + "/many" + System.nanoTime();
        files.mkdir(top);
        List<String> paths = new ArrayList<String>();
        for (int i = 0; i < 40; i++) {
            files.mkdir(top + "/d" + i);
            paths.add(top + "/d" + i);
        }
        paths.add(top + "/missing");
        HashMap<String, FileAttributes> stated = files.statAll(paths);
        assertEquals(40, stated.size());
        assertTrue(stated.get(top + "/d39").isDirectory());
        assertNull(stated.get(top + "/missing"));
        session.disconnect();
    }

    @Test
    void aCommandRunsAndItsOutputAndStatusAreRead() throws Exception {
        SyncSession session = SshServer.get().connect();
        CommandChannel command = (CommandChannel) session.openChannel("exec");
        command.setInputStream(null);
        command.setCommand("echo hello; exit 3");
        java.io.InputStream out = command.getInputStream();
        command.start();
        assertEquals("hello\n", new String(out.readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(3, command.waitFor());
        command.close();
        session.disconnect();
    }

    @Test
    void theViewOfASessionConnectsItInTheBackground() throws Exception {
        SshServer server = SshServer.get();
        SyncSession session = server.connect();
        session.disconnect();
        CancelableComponent view = new CancelableComponent(session);
        assertTrue(session.getComponent() == view);
        view.start();
        for (int i = 0; i < 100 && !view.getSession().isReady(); i++) {
            Thread.sleep(100);
        }
        assertTrue(session.isReady());
        session.disconnect();
    }

    @Test
    void aLoginWithoutTheKeyOrToAHostWhoseKeyIsNotKnownFails() throws Exception {
        SshServer server = SshServer.get();
        SyncSession session = new LogContext().createSession("nobody" + System.nanoTime(), SshServer.HOST,
                server.port, null, new unnamed.FileEntry(), unnamed.Config2.sessionConfig);
        assertThrows(AppException.class, session::connect);
        assertFalse(session.isConnected());
        assertFalse(session.isActive());
        String knownHosts = unnamed.Config2.knownHosts;
        unnamed.Config2.knownHosts = knownHosts + ".none";
        try {
            assertThrows(AppException.class, server::connect);
        } finally {
            unnamed.Config2.knownHosts = knownHosts;
        }
    }

    static byte[] reply(int type, int id, int length) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(5 + length);
        out.writeByte(type);
        out.writeInt(id);
        out.write(new byte[length]);
        return bytes.toByteArray();
    }

    @Test
    void aReplyOutOfOrderGivesTheOldestWaitingRequestAndTheRestAreDrained() throws Exception {
        StreamContext owner = new StreamContext(null);
        SlotRing ring = new SlotRing(owner, 4);
        ring.insert(1, 10, 0);
        ring.insert(2, 20, 0);
        ring.insert(3, 30, 0);
        assertEquals(10, ring.remove(1).seq);
        TimeoutException late = assertThrows(TimeoutException.class, () -> ring.remove(3));
        assertEquals(20, late.ts);
        ByteArrayOutputStream rest = new ByteArrayOutputStream();
        rest.write(reply(101, 2, 7));
        rest.write(reply(105, 9, 0));
        owner.reader = new StreamReader(new ByteArrayInputStream(rest.toByteArray()));
        ring.fill(new FrameHeader(), owner.reader);
        assertEquals(0, ring.getSize());
        assertEquals(Long.MAX_VALUE, ring.oldestStamp());
        FrameHeader next = StreamContext.readHeader(owner, owner.reader, new FrameHeader());
        assertEquals(9, next.section);
    }
}
