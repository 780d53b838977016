package unnamed;

/**
 * Is told what an SSH session's host says (see com2.LogContext).
 */
public interface Policy {

    void onEvent(PolicyEvent e);
}
