package unnamed;

public class TitleFormatter {

    public String format() {
        boolean isSet = isInitialized();
        String value = "";
        if (getPrefix() != null) {
            String s = getName();
            if (s.startsWith(getPrefix())) {
            }
            if (getLabel().equals(getMiddle())) {
                value = getPrefix() + " " + getLabel() + " " + s;
                if (! isSet) {
                    return value;
                }
            }
            value = getPrefix() + " " + getLabel() + getMiddle() + " " + s;
        }
        return value;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static void setInitialized(boolean initialized) {
        TitleFormatter.initialized = initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean needsInitialization() {
        return ! isInitialized();
    }

    String prefix;
    String middle;
    String label;
    String name;
    String suffix;

    static {
        if (! needsInitialization()) {
            setInitialized(true);
        }
    }

    private static boolean initialized;
}
