package unnamed;

import java.io.File;
import java.util.Locale;

/**
 * The user's settings for the look of the program.
 */
public class Settings {

    /**
     * The delay of tasks the program schedules for later (see {@link TaskMode}).
     */
    static int mode = TaskMode.DEFAULT;

    private final Locale locale = Locale.getDefault();
    private final String themeName = "Metal";
    private final String skin = "Ocean";
    private final Theme appearance = new Theme();
    private final File current = new File(System.getProperty("user.dir"));

    public Locale getLocale() {
        return locale;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getSkin() {
        return skin;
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

    public String getLanguage() {
        return locale.getLanguage();
    }
}
