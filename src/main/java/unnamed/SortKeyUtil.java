package unnamed;

/**
 * A page that may carry a title text of its own.
 */
public class SortKeyUtil extends Resources {

    private static final long serialVersionUID = 1L;

    final String titleText;
    private static String flag;

    public static String getFlag() {
        return flag;
    }

    public SortKeyUtil(String titleText) {
        this.titleText = titleText;
    }

    public boolean hasTitle() {
        return titleText != null && !titleText.isEmpty();
    }

    public String getTitleText() {
        return titleText;
    }

    private static String token;

    public static String token() {
        return token;
    }

    public static void setToken(String value) {
        token = value;
    }
}
