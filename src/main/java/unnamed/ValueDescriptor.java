/*
 * Describes a value of type T, its bound and its ValueOps implementation class.
 */
package unnamed;

public interface ValueDescriptor <T> {
    T getValue();
    T getBound();
    Class<? extends ValueOps<T>> getOpsClass();
}
