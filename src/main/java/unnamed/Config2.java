package unnamed;

/**
 * Limits of the version of the program that is not unlocked.
 */
public class Config2 {

    /**
     * How many of the latest items a suggestion list lets the user pick (0 would let them pick none).
     */
    public static int rowLimit = 10;
}
