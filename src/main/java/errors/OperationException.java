package errors;

/**
 * An arithmetic operation that cannot be carried out on the given values.
 */
public class OperationException extends Exception {

    private static final long serialVersionUID = 1L;
}
