package com2;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;

/**
 * Debian's sshd on 127.0.0.1, on a free port, with its own config and host key in a temp folder; the SSH sessions
 * take that key from a known hosts file there. It logs in the user sftptest (made here when the tests run as root; else the user running them) with a key made here.
 */
public class SshServer {

    public static final String HOST = "127.0.0.1";
    static SshServer running;

    public final int port;
    public final String user;
    public final Path identity;
    final Process process;

    SshServer() throws Exception {
        Path dir = Files.createTempDirectory("sshd");
        Files.setPosixFilePermissions(dir, PosixFilePermissions.fromString("rwxr-xr-x"));
        boolean root = "root".equals(System.getProperty("user.name"));
        user = root ? "sftptest" : System.getProperty("user.name");
        if (root && run("id", user) != 0) {
            run("useradd", "-m", "-p", "*", "-s", "/bin/sh", user);
        }
        run("ssh-keygen", "-q", "-t", "ed25519", "-N", "", "-f", dir.resolve("host_key").toString());
        identity = dir.resolve("id_rsa");
        run("ssh-keygen", "-q", "-t", "rsa", "-m", "PEM", "-N", "", "-f", identity.toString());
        Files.copy(dir.resolve("id_rsa.pub"), dir.resolve("authorized_keys"));
        Files.setPosixFilePermissions(dir.resolve("authorized_keys"), PosixFilePermissions.fromString("rw-r--r--"));
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Files.writeString(dir.resolve("known_hosts"), "[" + HOST + "]:" + port + " "
                + Files.readString(dir.resolve("host_key.pub")));
        unnamed.Config2.knownHosts = dir.resolve("known_hosts").toString();
        Files.writeString(dir.resolve("sshd_config"), "ListenAddress " + HOST + "\nPort " + port + "\nHostKey "
                + dir.resolve("host_key") + "\nAuthorizedKeysFile " + dir.resolve("authorized_keys")
                + "\nPidFile " + dir.resolve("pid") + "\nStrictModes no\nUsePAM no\nPermitRootLogin yes\n"
                + "Subsystem sftp internal-sftp\n");
        Files.createDirectories(Path.of("/run/sshd"));
        process = new ProcessBuilder("/usr/sbin/sshd", "-D", "-e", "-f", dir.resolve("sshd_config").toString())
                .redirectErrorStream(true).redirectOutput(dir.resolve("log").toFile()).start();
        for (int i = 0; i < 100; i++) {
            try (java.net.Socket socket = new java.net.Socket(HOST, port)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IOException("sshd did not start: " + Files.readString(dir.resolve("log")));
    }

    /**
     * The server of this test run, started on first use and stopped when the tests end.
     */
    public static synchronized SshServer get() throws Exception {
        if (running == null) {
            running = new SshServer();
            Runtime.getRuntime().addShutdownHook(new Thread(running.process::destroy));
        }
        return running;
    }

    static int run(String... command) throws Exception {
        return new ProcessBuilder(command).inheritIO().start().waitFor();
    }

    /**
     * A connected session of the program's own making.
     */
    public SyncSession connect() throws Exception {
        unnamed.FileEntry profile = new unnamed.FileEntry();
        java.lang.reflect.Field field = unnamed.FileEntry.class.getDeclaredField("identity");
        field.setAccessible(true);
        field.set(profile, identity.toString());
        SyncSession session = new LogContext().createSession(user, HOST, port, null, profile, unnamed.Config2.sessionConfig);
        session.connect();
        return session;
    }
}
