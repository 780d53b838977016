package unnamed;

/**
 * Refreshes a view. {@link #getFlags()} is a flag of the obfuscated code.
 */
public class Refresher {

    // Non-null: with null, StyledTable gives its cell renderer to the first column alone.
    private static int[] flags = new int[0];

    /**
     * Shows the program's views again.
     */
    public void update() {
        App.getInstance().refresh();
    }

    public static int[] getFlags() {
        return flags;
    }
}
