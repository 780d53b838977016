package unnamed;

/**
 * A host's entry. {@link #getDefault()} is a flag of the obfuscated code, null unless set.
 */
public class HostEntry {

    private static String defaultName;

    public static String getDefault() {
        return defaultName;
    }
}
