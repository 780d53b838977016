package unnamed;

/**
 * What went wrong with a setting; carried by a ConfigException.
 */
public class ErrorInfo {
}
