package unnamed;

/**
 * What shows an autoscrolling tree.
 */
interface TreeOwner {
}
