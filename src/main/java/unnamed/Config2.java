package unnamed;

import java.util.Properties;

/**
 * Limits of the version of the program that is not unlocked.
 */
public class Config2 {

    /**
     * How many of the latest items a suggestion list lets the user pick (0 would let them pick none).
     */
    public static int rowLimit = 10;

    /**
     * The options of SSH sessions: a host's key is checked against the known hosts file, and an unknown or changed
     * key is refused (none is asked about).
     */
    public static Properties sessionConfig = new Properties();

    /**
     * The known hosts file of SSH sessions.
     */
    public static String knownHosts = System.getProperty("user.home") + "/.ssh/known_hosts";

    static {
        sessionConfig.put("StrictHostKeyChecking", "yes");
    }
}
