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
     * The options of SSH sessions: host keys are taken as the host shows them (none is asked about).
     */
    public static Properties sessionConfig = new Properties();

    static {
        sessionConfig.put("StrictHostKeyChecking", "no");
    }
}
