package unnamed;

/**
 * A message of an SSH session's host, such as its login banner.
 */
public class PolicyEvent {

    final String message;

    public PolicyEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
