package unnamed;

/**
 * Facts about the environment the program runs in.
 */
public class Environment {

    /**
     * Whether the program runs as a developer's build: start it with -Ddevelopment=true.
     */
    public static boolean isDevelopment() {
        return Boolean.getBoolean("development");
    }
}
