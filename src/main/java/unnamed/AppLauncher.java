package unnamed;

public class AppLauncher {

    static {
        if (getCachedArgs() == null) {
            setCachedArgs(new String[3]);
        }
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
