package unnamed;

/**
 * What this copy of the program may do. The full version must be unlocked, which nothing here does.
 */
public class Permissions {

    boolean unlocked;

    public boolean isUnlocked() {
        return unlocked;
    }
}
