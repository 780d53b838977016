package unnamed;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * Facts about the environment the program runs in.
 */
public class Environment {

    /**
     * Whether Java scales the screen's drawing for high-density screens (unless -Dsun.java2d.uiScale.enabled=false).
     */
    public static boolean isEnabled() {
        return !"false".equals(System.getProperty("sun.java2d.uiScale.enabled"));
    }

    /**
     * Whether the program runs as a developer's build: start it with -Ddevelopment=true.
     */
    public static boolean isDevelopment() {
        return Boolean.getBoolean("development");
    }

    /**
     * Whether the screen can give windows a shape of their own (rounded popups).
     */
    public static boolean isSupported() {
        return !GraphicsEnvironment.isHeadless() && GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getDefaultScreenDevice().isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSPARENT);
    }

    /**
     * Whether the window system finishes hiding a window only after setVisible(false) has returned (macOS),
     * so what follows a hide has to wait for the next event.
     */
    public static boolean needsLaterHide() {
        return System.getProperty("os.name").startsWith("Mac");
    }

    /**
     * Whether the sortable tables give their header a menu of the columns to sort by.
     */
    private static boolean headerListener;

    public static boolean headerListenerEnabled() {
        return headerListener;
    }

    public static void setHeaderListenerEnabled(boolean enabled) {
        headerListener = enabled;
    }
}
