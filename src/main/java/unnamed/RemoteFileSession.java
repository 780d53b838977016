package unnamed;

import com2.CancelableComponent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;

public class RemoteFileSession implements Policy {

    public static int modeFirst;

    public static int seq2;

    int mode;

    boolean passiveMode;

    boolean autoReconnect = true;

    com2.SyncSession channel;

    boolean disposed = false;

    com2.StreamContext remoteFile;

    boolean ready = true;

    Object lock = new Object();

    LinkedBlockingQueue<com2.StreamContext> pendingFiles = new LinkedBlockingQueue<>();

    FileEntry profile;

    String currentDir;

    FileBrowserPanel options;

    com2.SyncSession lastChannel;

    private static String[] stringTable;

    public RemoteFileSession(FileEntry fp, com2.SyncSession channel, int mode) {
        this.profile = fp;
        if (mode == seq2) {
            if (!autoReconnect)
                this.channel = channel;
        }

        if (mode == modeFirst)
            this.channel = channel;
        this.mode = mode;
    }

    @Override
    public void onEvent(PolicyEvent e) {

    }

    public void close() {
        this.disconnect();
        this.scheduleDispose();
    }

    public com2.CommandChannel openOutputStream(String target) throws Exception {
        com2.CommandChannel ofs = (com2.CommandChannel) this.channel.openChannel(decodeString(-14923, -25186));
        ofs.setInputStream((InputStream) null);
        ofs.setCommand(target);
        return ofs;
    }

    /**
     * 初始化连接并获取当前目录
     */
    public void initialize() throws Exception {

        Log.log(decodeString(-14943, -9441));
        connect();

        Log.log(decodeString(-14915, 14110));
        this.remoteFile = createRemoteFile();
        this.currentDir = readCurrentDir();
        App.executor.execute(new InitializedTask(this));

    }

    /**
     * 获取远程文件，必要时自动重连
     */
    synchronized com2.StreamContext getFile() throws Exception {
        this.ensureConnected();
        return this.remoteFile;
    }

    public void disconnect() {

        if (this.disposed)
            return;
        this.disposed = true;

        if (this.remoteFile != null)
            this.remoteFile.disconnect();
        if (this.channel != null)
            this.channel.disconnect();
        for (com2.StreamContext item : this.pendingFiles) {
            item.disconnect();
        }
    }

    private void connect() throws Exception {
        this.pendingFiles.clear();
        this.disposed = false;
        com2.LogContext c = new com2.LogContext();

        try {
            this.channel = c.createSession(this.profile.getUser(), this.profile.getHost(), this.profile.getPort(), this,
                    this.profile, Config2.sessionConfig);
            this.channel.setPassiveMode(this.passiveMode);
            if (this.options != null)
                this.channel.setSettings(this.options.getSettings());
        } catch (Exception e) {
            throw e;
        }

        SessionCallback callback = new SessionCallback();
        callback.setSession(this);
        this.channel.setCallback(callback);
        this.channel.connect();
    }

    private void waitForReady(com2.SyncSession session) throws Exception {
        this.channel = session;
        this.disposed = false;
        CancelableComponent lock = session.getComponent();
        lock.start();
        // 最多轮询 60 次，每次间隔 500 毫秒
        for (int i = 0; i < 60 && !this.disposed; i++) {
            session = lock.getSession();
            boolean waiting = session == null || !session.isReady();
            if (!waiting) {
                break;
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        session.isConnected();

        if (session == null || !session.isConnected() || this.disposed) {
            throw new com2.CodedException(0, decodeString(-14926, -18176));
        }

        com2.Clock2 w = session.openChannel(decodeString(-14917, -24826));
        w.connect();

        this.remoteFile = (com2.StreamContext) w;
        this.currentDir = this.readCurrentDir();
        if (this.disposed) {
            session.disconnect();
        }
    }

    com2.StreamContext createRemoteFile() throws com2.AppException {
        com2.Clock2 w = this.channel.openChannel(decodeString(-14919, -26071));
        w.connect();
        return (com2.StreamContext) w;
    }

    public synchronized void ensureConnected() throws Exception {

        boolean need_reconnect = false;

        if (this.mode == RemoteFileSession.seq2 && autoReconnect) {
            if (this.disposed || this.channel == null
                    || (!this.channel.isConnected() && !this.channel.isActive())) {
                this.initialize();
            }
        } else {
            CancelableComponent lock = this.channel.getComponent();
            this.channel = lock.getSession();
            need_reconnect = this.disposed || this.remoteFile == null || this.channel == null
                    || (!this.channel.isConnected() && !this.channel.isActive())
                    || this.lastChannel == null || !this.lastChannel.equals(this.channel);
            if (need_reconnect) {
                this.waitForReady(channel);
            }
            if (this.mode != RemoteFileSession.modeFirst && this.mode == RemoteFileSession.seq2
                    && (lastChannel == null || !lastChannel.equals(channel))) {
                this.pendingFiles.clear();
                App.executor.execute(new InitializedTask(this));
            }
        }

        this.lastChannel = this.channel;

    }

    public String getCurrentDir() {
        return this.currentDir;
    }

    private String readCurrentDir() throws Exception {
        return this.remoteFile.getWorkingDirectory();
    }

    public com2.StreamContext takeFile() throws Exception {
        this.ensureConnected();
        com2.StreamContext file = this.pendingFiles.take();

        Log.log(decodeString(-14928, -12019) + this.pendingFiles.size());
        return file;
    }

    public void addFile(com2.StreamContext file) throws Exception {
        this.ensureConnected();
        this.pendingFiles.put(file);
        Log.log(decodeString(-14913, 19714) + this.pendingFiles.size());
    }

    void enqueue() throws Exception {
        com2.StreamContext f = this.createRemoteFile();
        if (this.disposed) {
            App.executor.execute(new DiscardStreamTask(this, f));
            throw new Exception(decodeString(-14918, -22421));
        }
        this.pendingFiles.add(f);
        Log.log(decodeString(-14925, 28075) + this.pendingFiles.size());

    }

    public boolean isConnected() {
        if (this.channel == null)
            return false;
        if (this.channel.isConnected())
            return true;
        if (this.channel.isActive())
            return true;
        return false;
    }

    public FileItem downloadFile(String path) throws Exception {
        String fileName = StringUtils2.getFileName(path);
        File tmpFile = new File(Settings.tempDir + File.separator + fileName);
        if (tmpFile.exists())
            tmpFile.delete();
        try {
            tmpFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String filePath = tmpFile.getPath();
        this.getFile().put(filePath, path, null, 0);
        return this.statFile(path);
    }

    public synchronized void renameFile(String oldName, String newName) throws Exception {
        if (!this.exists(newName)) {
            this.getFile().rename(oldName, newName);
            return;
        }
        throw new com2.CodedException(-1, decodeString(-14940, -20608));
    }

    public synchronized DirNode createDirectory(String path) throws Exception {
        if (!this.exists(path))
            this.getFile().mkdir(path);
        else
            throw new com2.CodedException(-1, decodeString(-14920, 4292));

        return this.statDirectory(path);
    }

    public synchronized void chmod(int mode, String name) throws Exception {
        this.getFile().chmod(mode, name);
    }

    public synchronized void deleteFile(String path) throws Exception {
        this.getFile().delete(path);
    }

    public synchronized void removeDirectory(String EMPTY) throws Exception {
        this.getFile().removeDirectory(EMPTY);
    }

    public synchronized String getRemoteDirectory() throws Exception {
        return this.getFile().getWorkingDirectory();
    }

    public synchronized void deleteFiles(ArrayList<RemoteEntry> files, ProgressReporter reporter)
            throws Exception {
        for (int i = 0; i < files.size(); i++) {
            RemoteEntry item = files.get(i);
            if (item.isDirectory()) {
                Log.log(decodeString(-14941, 23429) + item.getPath());
                this.removeDirectory(item.getPath());
            } else {
                reporter.report(decodeString(-14922, 27906) + item.getPath());
                this.deleteFile(item.getPath());
            }
        }
    }

    public synchronized void collectFiles(String path, ArrayList<RemoteEntry> files,
                                          ProgressReporter reporter, boolean recursive) throws Exception {
        Vector listing = this.getFile().list(path);
        reporter.report(decodeString(-14916, 31824) + path);
        for (com2.ListEntry listEntry : (Vector<com2.ListEntry>) listing) {
            if (listEntry.getAttributes().isDirectory()) {
                if (!listEntry.getFilename().equals("") && !listEntry.getFilename().equals(decodeString(-14944, 9257))) {
                    String subDir = path;
                    if (!subDir.endsWith("")) {
                        subDir += "";
                    }
                    subDir += listEntry.getFilename();
                    Log.log(decodeString(-14927, 1260) + subDir);
                    reporter.report(decodeString(-14914, -9836) + subDir);
                    this.collectFiles(subDir, files, reporter, recursive);
                    if (recursive)
                        files.add(new RemoteEntry(subDir, 0L, listEntry.getAttributes().getPermissions(), true));
                }
            } else {
                String entry = path;
                if (!entry.endsWith("")) {
                    entry += "";
                }
                entry += listEntry.getFilename();
                Log.log(decodeString(-14942, -22677) + entry);
                reporter.report(decodeString(-14924, 23780) + entry);
                files.add(new RemoteEntry(entry, listEntry.getAttributes().getSize(), listEntry.getAttributes().getPermissions(),
                        false));
            }
        }
    }

    public synchronized boolean exists(String path) throws Exception {
        boolean exists = true;
        try {
            this.getFile().stat(path);
        } catch (com2.CodedException e) {
            exists = false;
        }
        return exists;
    }

    public synchronized DirNode statDirectory(String path) throws Exception {
        DirNode entry = null;
        com2.FileAttributes s = this.getFile().stat(path);
        if (s.isDirectory()) {
            entry = new DirNode();
            entry.setSelected(false);
            entry.setName(StringUtils2.getFileName(path));
            entry.setPath(path);
            entry.setModifyTime(((long) s.getModifyTime()) * 1000);
            entry.setPermissions(s.getPermissions());
            entry.setModifyTimeString(s.getModifyTimeString());
            entry.setUserId(s.getUserId());
            entry.setGroupId(s.getGroupId());
        }
        return entry;
    }

    public synchronized FileItem statFile(String path) throws Exception {
        FileItem entry = null;
        com2.FileAttributes s = this.getFile().stat(path);
        if (s.isRegularFile()) {
            entry = new FileItem();
            entry.setSelected(false);
            entry.setName(StringUtils2.getFileName(path));
            entry.setPath(path);
            entry.setSize(s.getSize());
            entry.setModifyTime(((long) s.getModifyTime()) * 1000);
            entry.setPermissions(s.getPermissions());
            entry.setModifyTimeString(s.getModifyTimeString());
            entry.setUserId(s.getUserId());
        }
        return entry;
    }

    public synchronized DirNode listDirectory(String path) throws Exception {
        if (path.equals(""))
            path = path;

        Vector entries = this.getFile().list(path);
        List directories = new Vector();
        List files = new Vector();
        DirNode root = new DirNode();
        root.setSelected(false);
        root.setPath(path);

        List specialFiles = new ArrayList();

        for (com2.ListEntry listEntry : (Vector<com2.ListEntry>) entries) {
            if (!listEntry.getFilename().equals("") && (!listEntry.getFilename().equals(decodeString(-14921, 23863)))) {
                if (listEntry.getAttributes().isLink()) {
                    String childPath = path;
                    if (!childPath.endsWith("")) {
                        childPath += "";
                    }
                    specialFiles.add(childPath + listEntry.getFilename());
                }
            }
        }

        HashMap linkAttributes = this.getFile().statAll(specialFiles);

        for (com2.ListEntry listEntry : (Vector<com2.ListEntry>) entries) {
            com2.FileAttributes attr = listEntry.getAttributes();
            if (attr.isDirectory()) {
                if (!listEntry.getFilename().equals("")
                        && !listEntry.getFilename().equals(decodeString(-14944, 9257))) {
                    DirNode entry = new DirNode();
                    entry.setSelected(false);
                    entry.setName(listEntry.getFilename());
                    String childPath = path;
                    if (!childPath.endsWith("")) {
                        childPath += "";
                    }
                    childPath += listEntry.getFilename();
                    entry.setPath(childPath);
                    entry.setModifyTime(((long) listEntry.getAttributes().getModifyTime()) * 1000);
                    entry.setPermissions(listEntry.getAttributes().getPermissions());
                    entry.setModifyTimeString(listEntry.getAttributes().getModifyTimeString());
                    entry.setUserId(listEntry.getAttributes().getUserId());
                    entry.setGroupId(listEntry.getAttributes().getGroupId());
                    directories.add(entry);
                }
            } else if (attr.isRegularFile()) {
                FileItem fileItem = new FileItem();
                fileItem.setSelected(false);
                fileItem.setName(listEntry.getFilename());
                String childPath = path;
                if (!childPath.endsWith("")) {
                    childPath += "";
                }
                childPath += listEntry.getFilename();
                fileItem.setPath(childPath);
                fileItem.setSize(listEntry.getAttributes().getSize());
                fileItem.setModifyTime(((long) listEntry.getAttributes().getModifyTime()) * 1000);
                fileItem.setPermissions(listEntry.getAttributes().getPermissions());
                fileItem.setModifyTimeString(listEntry.getAttributes().getModifyTimeString());
                fileItem.setUserId(listEntry.getAttributes().getUserId());
                fileItem.setGroupId(attr.getGroupId());
                files.add(fileItem);
            } else if (listEntry.getAttributes().isLink()) {
                String childPath = path;
                if (!childPath.endsWith("")) {
                    childPath += "";
                }
                childPath += listEntry.getFilename();
                try {
                    com2.FileAttributes targetAttr = (com2.FileAttributes) linkAttributes.get(childPath);
                    if (targetAttr != null) {
                        if (targetAttr.isDirectory()) {
                            DirNode entry = new DirNode();
                            entry.setLink(true);
                            entry.setSelected(false);
                            entry.setName(listEntry.getFilename());
                            entry.setPath(childPath);
                            entry.setModifyTime(((long) targetAttr.getModifyTime()) * 1000);
                            entry.setPermissions(targetAttr.getPermissions());
                            entry.setModifyTimeString(targetAttr.getModifyTimeString());
                            entry.setUserId(listEntry.getAttributes().getUserId());
                            entry.setGroupId(attr.getGroupId());
                            directories.add(entry);
                        } else if (targetAttr.isRegularFile()) {
                            FileItem fileItem = new FileItem();
                            fileItem.setLink(true);
                            fileItem.setSelected(false);
                            fileItem.setName(listEntry.getFilename());
                            fileItem.setPath(childPath);
                            fileItem.setSize(targetAttr.getSize());
                            fileItem.setModifyTime(((long) targetAttr.getModifyTime()) * 1000);
                            fileItem.setPermissions(targetAttr.getPermissions());
                            fileItem.setModifyTimeString(targetAttr.getModifyTimeString());
                            fileItem.setUserId(listEntry.getAttributes().getUserId());
                            fileItem.setGroupId(attr.getGroupId());
                            files.add(fileItem);
                        }
                    }
                } catch (Exception e) {
                    throw e;
                }

            } else {
                DirNode entry = new DirNode();
                entry.setSelected(false);
                entry.setName(listEntry.getFilename());
                String childPath = path;
                if (!childPath.endsWith("")) {
                    childPath += "";
                }
                childPath += listEntry.getFilename();
                entry.setPath(childPath);
                entry.setModifyTime(((long) listEntry.getAttributes().getModifyTime()) * 1000);
                directories.add(entry);
            }
        }

        Collator cmp = Collator.getInstance(Locale.CHINA);
        Collections.sort(directories, new FileItemComparator(this, cmp));
        Collections.sort(files, new FileItemComparator(this, cmp));
        root.setFiles(files);
        root.setDirectories(directories);

        return root;
    }

    public FileEntry getProfile() {
        return profile;
    }

    public void setProfile(FileEntry profile) {
        this.profile = profile;
    }

    public com2.SyncSession getChannel() {
        return channel;
    }

    public void setChannel(com2.SyncSession channel) {
        this.channel = channel;
    }

    public boolean isPassive() {
        return passiveMode;
    }

    public void setPassive(boolean passive) {
        this.passiveMode = passive;
    }

    public FileBrowserPanel getOptions() {
        return options;
    }

    public void setOptions(FileBrowserPanel options) {
        this.options = options;
    }

    public void reset() {
        this.currentDir = null;
        this.profile = null;
        this.channel = null;
        this.remoteFile = null;
        this.pendingFiles = null;
        this.options = null;
        this.lock = null;
        this.lastChannel = null;
    }

    public void scheduleDispose() {
        App.timer.schedule(new DisposeTask(this), Settings.mode);
    }


    private static final String[] encodedStrings;

    private static final String[] decodedStrings;

    // 解密字符串表
    static {
        String[] table = new String[21];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        char chunkLength = '\u0014';
        int pos = -1;
        setStringTable(new String[4]);
        int xor = 71;
        boolean secondBlob = false;
        while (true) {
            pos++;
            char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
            int i = 0;
            do {
                int mask = switch (i % 7) {
                    case 0 -> 41;
                    case 1 -> 97;
                    case 2 -> 51;
                    case 3 -> 9;
                    case 4 -> 113;
                    case 5 -> 115;
                    default -> 68;
                };
                chars[i] ^= (xor ^ mask);
                i++;
            } while (i < chars.length);
            table[count++] = new String(chars).intern();
            if ((pos += chunkLength) < blobLength) {
                chunkLength = blob.charAt(pos);
                continue;
            }
            if (secondBlob) {
                break;
            }
            blob = "";
            blobLength = blob.length();
            chunkLength = '\u0006';
            pos = -1;
            xor = 4;
            secondBlob = true;
        }
        encodedStrings = table;
        decodedStrings = new String[21];
        modeFirst = 100;
        seq2 = 101;
    }

    private static String decodeString(int id, int key) {
        int idx = (id ^ 0xFFFFC5B0) & 0xFFFF;
        if (RemoteFileSession.decodedStrings[idx] == null) {
            char chars[] = RemoteFileSession.encodedStrings[idx].toCharArray();
            int rot = switch (chars[0] & 0xFF) {
                case 0 -> 251;
                case 1 -> 58;
                case 2 -> 9;
                case 3 -> 246;
                case 4 -> 75;
                case 5 -> 146;
                case 6 -> 196;
                case 7 -> 230;
                case 8 -> 81;
                case 9 -> 206;
                case 10 -> 101;
                case 11 -> 135;
                case 12 -> 30;
                case 13 -> 126;
                case 14 -> 147;
                case 15 -> 60;
                case 16 -> 198;
                case 17 -> 59;
                case 18 -> 170;
                case 19 -> 37;
                case 20 -> 190;
                case 21 -> 136;
                case 22 -> 49;
                case 23 -> 139;
                case 24 -> 250;
                case 25 -> 217;
                case 26 -> 87;
                case 27 -> 180;
                case 28 -> 72;
                case 29 -> 203;
                case 30 -> 216;
                case 31 -> 107;
                case 32 -> 2;
                case 33 -> 6;
                case 34 -> 100;
                case 35 -> 18;
                case 36 -> 23;
                case 37 -> 5;
                case 38 -> 242;
                case 39 -> 3;
                case 40 -> 123;
                case 41 -> 213;
                case 42 -> 220;
                case 43 -> 171;
                case 44 -> 19;
                case 45 -> 137;
                case 46 -> 68;
                case 47 -> 56;
                case 48 -> 174;
                case 49 -> 52;
                case 50 -> 93;
                case 51 -> 13;
                case 52 -> 77;
                case 53 -> 33;
                case 54 -> 219;
                case 55 -> 144;
                case 56 -> 187;
                case 57 -> 17;
                case 58 -> 29;
                case 59 -> 43;
                case 60 -> 15;
                case 61 -> 112;
                case 62 -> 194;
                case 63 -> 97;
                case 64 -> 73;
                case 65 -> 92;
                case 66 -> 252;
                case 67 -> 86;
                case 68 -> 209;
                case 69 -> 231;
                case 70 -> 245;
                case 71 -> 4;
                case 72 -> 244;
                case 73 -> 38;
                case 74 -> 138;
                case 75 -> 149;
                case 76 -> 16;
                case 77 -> 40;
                case 78 -> 25;
                case 79 -> 236;
                case 80 -> 232;
                case 81 -> 125;
                case 82 -> 21;
                case 83 -> 111;
                case 84 -> 51;
                case 85 -> 253;
                case 86 -> 162;
                case 87 -> 54;
                case 88 -> 95;
                case 89 -> 122;
                case 90 -> 45;
                case 91 -> 158;
                case 92 -> 105;
                case 93 -> 199;
                case 94 -> 84;
                case 95 -> 208;
                case 96 -> 76;
                case 97 -> 249;
                case 98 -> 229;
                case 99 -> 193;
                case 100 -> 10;
                case 101 -> 132;
                case 102 -> 226;
                case 103 -> 44;
                case 104 -> 179;
                case 105 -> 34;
                case 106 -> 12;
                case 107 -> 164;
                case 108 -> 207;
                case 109 -> 55;
                case 110 -> 182;
                case 111 -> 71;
                case 112 -> 39;
                case 113 -> 27;
                case 114 -> 195;
                case 115 -> 151;
                case 116 -> 83;
                case 117 -> 130;
                case 118 -> 124;
                case 119 -> 228;
                case 120 -> 168;
                case 121 -> 214;
                case 122 -> 104;
                case 123 -> 42;
                case 124 -> 46;
                case 125 -> 210;
                case 126 -> 31;
                case 127 -> 237;
                case 128 -> 233;
                case 129 -> 96;
                case 130 -> 155;
                case 131 -> 115;
                case 132 -> 176;
                case 133 -> 189;
                case 134 -> 24;
                case 135 -> 239;
                case 136 -> 254;
                case 137 -> 78;
                case 138 -> 181;
                case 139 -> 47;
                case 140 -> 32;
                case 141 -> 119;
                case 142 -> 197;
                case 143 -> 172;
                case 144 -> 238;
                case 145 -> 175;
                case 146 -> 35;
                case 147 -> 225;
                case 148 -> 66;
                case 149 -> 221;
                case 150 -> 150;
                case 151 -> 173;
                case 152 -> 129;
                case 153 -> 57;
                case 154 -> 202;
                case 155 -> 117;
                case 156 -> 67;
                case 157 -> 152;
                case 158 -> 157;
                case 159 -> 113;
                case 160 -> 188;
                case 161 -> 141;
                case 162 -> 133;
                case 163 -> 0;
                case 164 -> 222;
                case 165 -> 41;
                case 166 -> 88;
                case 167 -> 154;
                case 168 -> 166;
                case 169 -> 248;
                case 170 -> 50;
                case 171 -> 62;
                case 172 -> 186;
                case 173 -> 169;
                case 174 -> 1;
                case 175 -> 116;
                case 176 -> 98;
                case 177 -> 14;
                case 178 -> 131;
                case 179 -> 234;
                case 180 -> 22;
                case 181 -> 91;
                case 182 -> 247;
                case 183 -> 110;
                case 184 -> 148;
                case 185 -> 63;
                case 186 -> 200;
                case 187 -> 143;
                case 188 -> 69;
                case 189 -> 99;
                case 190 -> 48;
                case 191 -> 114;
                case 192 -> 80;
                case 193 -> 108;
                case 194 -> 185;
                case 195 -> 159;
                case 196 -> 163;
                case 197 -> 212;
                case 198 -> 227;
                case 199 -> 103;
                case 200 -> 191;
                case 201 -> 120;
                case 202 -> 90;
                case 203 -> 118;
                case 204 -> 204;
                case 205 -> 241;
                case 206 -> 20;
                case 207 -> 64;
                case 208 -> 167;
                case 209 -> 255;
                case 210 -> 201;
                case 211 -> 121;
                case 212 -> 165;
                case 213 -> 161;
                case 214 -> 145;
                case 215 -> 65;
                case 216 -> 153;
                case 217 -> 218;
                case 218 -> 36;
                case 219 -> 178;
                case 220 -> 128;
                case 221 -> 85;
                case 222 -> 61;
                case 223 -> 70;
                case 224 -> 183;
                case 225 -> 89;
                case 226 -> 235;
                case 227 -> 102;
                case 228 -> 184;
                case 229 -> 224;
                case 230 -> 134;
                case 231 -> 7;
                case 232 -> 205;
                case 233 -> 26;
                case 234 -> 215;
                case 235 -> 106;
                case 236 -> 109;
                case 237 -> 243;
                case 238 -> 211;
                case 239 -> 177;
                case 240 -> 74;
                case 241 -> 11;
                case 242 -> 79;
                case 243 -> 28;
                case 244 -> 8;
                case 245 -> 223;
                case 246 -> 156;
                case 247 -> 240;
                case 248 -> 127;
                case 249 -> 142;
                case 250 -> 53;
                case 251 -> 82;
                case 252 -> 94;
                case 253 -> 160;
                case 254 -> 140;
                default -> 192;
            };
            int bk = (key & 0xFF) - rot;
            if (bk < 0) {
                bk += 256;
            }
            int fk = ((key >>> 8) & 0xFF) - rot;
            if (fk < 0) {
                fk += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] ^= bk;
                    bk = ((bk << 5 | bk >>> 3) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] ^= fk;
                    fk = ((fk << 5 | fk >>> 3) ^ chars[i]) & 0xFF;
                }
            }
            RemoteFileSession.decodedStrings[idx] = new String(chars).intern();
        }
        return RemoteFileSession.decodedStrings[idx];
    }

    public static void setStringTable(String[] table) {
        stringTable = table;
    }

    public static String[] getStringTable() {
        return stringTable;
    }
}
