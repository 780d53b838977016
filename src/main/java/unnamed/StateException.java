package unnamed;

public class StateException extends IllegalStateException {

    public StateException(String message) {
        super(message);
    }

    public StateException(Exception ex) {
        super(ex);
    }
}
