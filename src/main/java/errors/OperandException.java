package errors;

/**
 * An operand that the operation does not accept, such as a zero divisor.
 */
public class OperandException extends Exception {

    private static final long serialVersionUID = 1L;
}
