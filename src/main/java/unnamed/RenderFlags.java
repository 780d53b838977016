package unnamed;

/**
 * What a {@link GridTable} renders in. {@link #getFlags()} is a flag of the obfuscated code.
 */
public class RenderFlags {

    // Non-null: with null, RecordCellRenderer paints the stripes over the selection background.
    private static int[] flags = new int[0];

    public static int[] getFlags() {
        return flags;
    }
}
