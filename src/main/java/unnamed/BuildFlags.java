package unnamed;

/**
 * Flag holder of the text helpers.
 */
public class BuildFlags {

    // Starts at 1: with 0, LevenshteinDistance.distance stops each loop after one pass and counts equal chars as changed.
    private static int flagB = 1;
    private static int flagC;

    public static int flagB() {
        return flagB;
    }

    public static int flagC() {
        return flagC;
    }
}
