package unnamed;

import java.awt.ComponentOrientation;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.OceanTheme;

import com2.Plugin;
import com2.PluginManager;

/**
 * The running program: its settings, look, views and start-up services.
 */
public class App {

    static final ExecutorService executor = Executors.newCachedThreadPool();
    static final TaskTimer tasks = new TaskTimer();
    static final TaskTimer timer = new TaskTimer();
    public static final TaskTimer scheduler = new TaskTimer();
    static final TaskQueue taskQueue = new TaskQueue();
    private static App instance;

    private final Settings config = new Settings();
    ComponentOrientation orientation = ComponentOrientation.UNKNOWN;
    Launcher launcher;
    Theme theme;
    StatusBar statusBar;
    ViewModel viewModel;
    ViewPanel viewPanel;
    ProgressPanel progressPanel;
    MainWindow mainWindow;
    final Thread loader = new Thread(this::loadPlugins, "loader");
    PluginManager<Plugin> plugins;
    final Permissions permissions = new Permissions();
    final Lifecycle lifecycle = new Lifecycle(this);
    final EventBus bus = new EventBus();
    ProjectCacheManager fileRegistry;
    UsageStats usageStats;
    private final ItemHistory history = new ItemHistory();
    final TransferQueue transfers = new TransferQueue();
    final FileWatcher watcher = new FileWatcher();
    final Archiver archiver = new Archiver();

    App() {
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public Settings getSettings() {
        return config;
    }

    public Settings getMouseSettings() {
        return config;
    }

    /**
     * The settings as last saved: reload() reads them again.
     */
    public Settings getState() {
        return config;
    }

    public void saveSettings() {
        try {
            config.save();
        } catch (IOException e) {
            System.err.println("Settings not saved: " + e);
        }
    }

    /**
     * Shows the views again.
     */
    public void refresh() {
        new RefreshControllerTask(viewModel).run();
    }

    /**
     * Flushes what is drawn to the screen, before a popup opens over it.
     */
    void flushEvents() {
        Toolkit.getDefaultToolkit().sync();
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * The commands entered in the terminal, latest first.
     */
    public ItemHistory getHistory() {
        return history;
    }

    /**
     * What opens the folders a terminal's shell changes to: the main window.
     */
    public MainWindow getOpener() {
        return mainWindow;
    }

    public TransferQueue getTransfers() {
        return transfers;
    }

    public FileWatcher getWatcher() {
        return watcher;
    }

    public Archiver getArchiver() {
        return archiver;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public void showDenied() {
        statusBar.setMessage("Not allowed: this needs the full version.");
    }

    /**
     * The index of the project cache's entries and folders, made on first use: it loads the entries under
     * the folder that the "cacheDir" setting names.
     */
    public synchronized ProjectCacheManager getFileRegistry() {
        if (fileRegistry == null) {
            new File(Settings.cacheDir).mkdirs();
            fileRegistry = new ProjectCacheManager();
            fileRegistry.init();
            fileRegistry.normalizeFiles();
        }
        return fileRegistry;
    }

    /**
     * When the cache's entries and folders were last used, kept beside the cache folder.
     */
    public synchronized UsageStats getUsageStats() {
        if (usageStats == null) {
            usageStats = new UsageStats(new File(Settings.cacheDir + ".usage"));
        }
        return usageStats;
    }

    public EventBus getBus() {
        return bus;
    }

    /**
     * Tells the listeners of the bus of a change of the project cache.
     */
    public void post(CacheEvent event) {
        bus.post(event);
    }

    /**
     * What shows the project cache: the main view, whose model refresh() shows it again.
     */
    public ViewModel getCacheTree() {
        return viewModel;
    }

    /**
     * Loads the plug-ins whose jars are in the folder the settings name; the loader thread runs it at start.
     */
    void loadPlugins() {
        try {
            plugins = new PluginManager<Plugin>(config.getPluginDir()) { };
            plugins.scan();
        } catch (LinkageError e) {
            ErrorReporter.error(this, "Plug-ins cannot be loaded from " + config.getPluginDir(), e);
        }
    }

    static Settings getConfig(App app) {
        return app.config;
    }

    Theme getTheme() {
        return theme;
    }

    ViewPanel getMainView() {
        return viewPanel;
    }

    /**
     * Makes sure the theme is in place, for a component made before the start-up task set it.
     */
    void prepare() {
        if (theme == null) {
            theme = new Theme();
            theme.apply();
        }
    }

    /**
     * Sets the default locale and the look and feel named by the theme; a Metal look takes the skin as its colour theme.
     */
    void configure(Locale locale, String themeName, String skin) {
        Locale.setDefault(locale);
        if ("Metal".equals(themeName)) {
            MetalLookAndFeel.setCurrentTheme("Steel".equals(skin) ? new DefaultMetalTheme() : new OceanTheme());
        }
        for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            if (info.getName().equals(themeName)) {
                try {
                    UIManager.setLookAndFeel(info.getClassName());
                } catch (Exception e) {
                    System.err.println("Look and feel " + themeName + " failed: " + e);
                }
                return;
            }
        }
    }

    /**
     * Lays the windows out left to right or right to left, as the language reads.
     */
    void initLayout(String language) {
        orientation = ComponentOrientation.getOrientation(new Locale(language));
    }
}
