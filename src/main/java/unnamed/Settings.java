package unnamed;

import java.util.Locale;

/**
 * The user's settings for the look of the program.
 */
public class Settings {

    private final Locale locale = Locale.getDefault();
    private final String themeName = "Metal";
    private final String skin = "Ocean";
    private final Theme appearance = new Theme();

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

    public String getLanguage() {
        return locale.getLanguage();
    }
}
