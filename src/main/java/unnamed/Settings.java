package unnamed;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.prefs.Preferences;

/**
 * The user's settings: the look of the program, the terminal's mouse, the options and the folder
 * settings. Those past the look are kept in .desktop-client.properties in the user's home.
 */
public class Settings {

    /**
     * The delay of tasks the program schedules for later (see {@link TaskMode}).
     */
    static int mode = TaskMode.DEFAULT;

    /**
     * The folder of the project cache (setting "cacheDir"), and where its backups go (setting "backupDir",
     * a path the backup's time is appended to).
     */
    static String cacheDir;
    static String backupDir;
    // The charts paint through an OffscreenPainter (at the screen's scale) only while this is set.
    static boolean offscreenPainting = true;

    /**
     * Where remote files are copied to be opened.
     */
    static String tempDir = System.getProperty("java.io.tmpdir");

    private final Locale locale = Locale.getDefault();
    private final String themeName = "Metal";
    private String skin = "Ocean";
    private final Theme appearance = new Theme();
    private File current = new File(System.getProperty("user.dir"));
    private final File file = new File(System.getProperty("user.home"), ".desktop-client.properties");
    private final Properties values = new Properties();
    private final List<FileEntry> history = new ArrayList<FileEntry>();

    Settings() {
        reload();
    }

    public Locale getLocale() {
        return locale;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public Theme getAppearance() {
        return appearance;
    }

    /**
     * The directory the user works in.
     */
    public File getCurrent() {
        return current;
    }

    public void setCurrent(File folder) {
        current = folder;
    }

    /**
     * Whether the command line is emptied once its command is sent.
     */
    public boolean isClearAfterSend() {
        return get("clearAfterSend", true);
    }

    /**
     * Whether a path suggestion goes into the command line as the full path, not the name alone.
     */
    public boolean isFullPathMode() {
        return get("fullPathMode", false);
    }

    /**
     * How long a folder's listing serves the suggestions before it is read again.
     */
    public int getCacheMinutes() {
        return Integer.parseInt(values.getProperty("cacheMinutes", "5"));
    }

    /**
     * Where entered values are kept between runs.
     */
    public Preferences getStore() {
        return Preferences.userNodeForPackage(Settings.class);
    }

    public String getLanguage() {
        return locale.getLanguage();
    }

    /**
     * The host that Tools > Host checks.
     */
    public String getHost() {
        return values.getProperty("host", "localhost");
    }

    public boolean isCopyOnSelect() {
        return get("copyOnSelect", false);
    }

    public boolean isMouseReporting() {
        return get("mouseReporting", true);
    }

    public boolean isMiddleClickEnabled() {
        return get("middleClick", true);
    }

    public int getMiddleClickAction() {
        return Integer.parseInt(values.getProperty("middleClickAction", "" + ActionKind.PASTE_SELECTION));
    }

    public int getRightClickAction() {
        return Integer.parseInt(values.getProperty("rightClickAction", "" + ActionKind.POPUP_MENU));
    }

    boolean isCheckOption() {
        return get("checkOption", false);
    }

    public void setCheckOption(boolean value) {
        values.setProperty("checkOption", "" + value);
    }

    boolean isCheckedOption() {
        return get("checkedOption", false);
    }

    public void setCheckedOption(boolean value) {
        values.setProperty("checkedOption", "" + value);
    }

    boolean isEnableOption() {
        return get("enableOption", false);
    }

    public void setEnableOption(boolean value) {
        values.setProperty("enableOption", "" + value);
    }

    boolean isSaveOption() {
        return get("saveOption", false);
    }

    public void setSaveOption(boolean value) {
        values.setProperty("saveOption", "" + value);
    }

    boolean isShowOption() {
        return get("showOption", false);
    }

    public void setShowOption(boolean value) {
        values.setProperty("showOption", "" + value);
    }

    /**
     * 0 sorts the folders A to Z, 1 Z to A.
     */
    public int getSortMode() {
        return Integer.parseInt(values.getProperty("sortMode", "0"));
    }

    public void setSortMode(int value) {
        values.setProperty("sortMode", "" + value);
    }

    /**
     * Entries opened or changed after this time are recent: a number of days ago (setting "recentDays", 7).
     */
    public long getRecentThreshold() {
        return System.currentTimeMillis() - Long.parseLong(values.getProperty("recentDays", "7")) * 24 * 60 * 60 * 1000;
    }

    /**
     * The folder whose plug-in jars are loaded at start (setting "pluginDir").
     */
    public String getPluginDir() {
        return values.getProperty("pluginDir", System.getProperty("user.home") + File.separator + ".desktop-client"
            + File.separator + "plugins");
    }

    public String getSelectedFolder() {
        return values.getProperty("selectedFolder");
    }

    void setSelectedFolder(String value) {
        values.setProperty("selectedFolder", value);
    }

    /**
     * Whether remote folders are downloaded and local ones uploaded as one archive.
     */
    public boolean isArchiveMode() {
        return get("archiveMode", false);
    }

    /**
     * The local folder that downloads go to.
     */
    public String getLocalRoot() {
        return values.getProperty("localRoot", System.getProperty("user.home"));
    }

    /**
     * The extensions of remote files that are not opened in the editor.
     */
    public List<String> getExcludedTypes() {
        return Arrays.asList(values.getProperty("excludedTypes", "").split(","));
    }

    /**
     * The program remote files are opened in, or null.
     */
    public String getEditorPath() {
        return values.getProperty("editorPath");
    }

    void setEditorPath(String path) {
        values.setProperty("editorPath", path);
    }

    /**
     * 1 asks for an editor program whenever none is set.
     */
    public int getEditorMode() {
        return Integer.parseInt(values.getProperty("editorMode", "1"));
    }

    /**
     * The remote paths opened this run, the latest last.
     */
    public List<FileEntry> getHistory() {
        return history;
    }

    /**
     * How long an SSH login may take, in milliseconds.
     */
    public int getTimeout() {
        return Integer.parseInt(values.getProperty("timeout", "30000"));
    }

    /**
     * The host of remote files: its name, port, user and the key file to log in with (by default the user's
     * own and ~/.ssh/id_rsa), or null when no host is set.
     */
    FileEntry getHostProfile() {
        if (values.getProperty("host") == null) {
            return null;
        }
        FileEntry profile = new FileEntry(values.getProperty("host"), "");
        profile.host = profile.name;
        profile.port = Integer.parseInt(values.getProperty("port", "22"));
        profile.user = values.getProperty("user", System.getProperty("user.name"));
        profile.identity = values.getProperty("identity", System.getProperty("user.home") + "/.ssh/id_rsa");
        return profile;
    }

    void setHostProfile(String host, int port, String user, String identity) {
        values.setProperty("host", host);
        values.setProperty("port", "" + port);
        values.setProperty("user", user);
        values.setProperty("identity", identity);
    }

    /**
     * Reads the settings as last saved; what was not saved is dropped.
     */
    public void reload() {
        values.clear();
        if (file.exists()) {
            try (Reader in = new FileReader(file)) {
                values.load(in);
            } catch (IOException e) {
                System.err.println("Settings not read: " + e);
            }
        }
        String folder = System.getProperty("user.home") + File.separator + ".desktop-client" + File.separator;
        cacheDir = values.getProperty("cacheDir", folder + "cache");
        backupDir = values.getProperty("backupDir", folder + "backup" + File.separator);
    }

    void save() throws IOException {
        try (Writer out = new FileWriter(file)) {
            values.store(out, null);
        }
    }

    private boolean get(String name, boolean otherwise) {
        return Boolean.parseBoolean(values.getProperty(name, "" + otherwise));
    }
}
