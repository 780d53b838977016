package flow;

/**
 * Obfuscator flag holder, used by the terminal character sets.
 */
public class FlowException {

    private static String[] state;

    public static String[] getState() {
        return state;
    }

    public static void setState(String[] value) {
        state = value;
    }
}
