package unnamed;

import javax.swing.SwingUtilities;

public class AppLauncher {

    static {
        if (getCachedArgs() == null) {
            setCachedArgs(new String[3]);
        }
    }

    public AppLauncher() {
        App app = new App();
        SwingUtilities.invokeLater(new StartupTask(app));
        App.executor.submit(new InitTask(app));
    }

    public static void main(String[] args) {
        new AppLauncher();
    }

    public static void setCachedArgs(String[] args) {
        cachedArgs = args;
    }

    public static String[] getCachedArgs() {
        return cachedArgs;
    }

    private static String[] cachedArgs;
}
