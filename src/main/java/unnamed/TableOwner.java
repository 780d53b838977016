package unnamed;

/**
 * What shows a read-only table model.
 */
interface TableOwner {
}
