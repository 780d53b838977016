package unnamed;

/**
 * Source of state change events.
 */
public class v4 {
}
