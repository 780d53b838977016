/*
 * Arithmetic contract over T: operations combine this value with another, zero and fromInt create
 * values, and failures surface as OperationException or OperandException.
 */
package unnamed;

import errors.OperandException;
import errors.OperationException;

public interface ValueOps<T> {

    T add(T other) throws OperationException;

    T subtract(T other) throws OperationException;

    T zero();

    T fromInt(int i);

    T multiply(T other) throws OperationException;

    T divide(T other) throws OperationException, OperandException;

    T negate() throws OperandException;

    ValueDescriptor<T> getDescriptor();
}
