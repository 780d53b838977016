package unnamed;

/**
 * What a use of the project cache concerned, as the usage statistics record it.
 */
public enum CacheOperation {
    ENTRY, FOLDER
}
