package unnamed;

import java.io.File;

/**
 * Packs local files into a tar archive with the system's tar program, when it has one.
 */
public class Archiver {

    public boolean isAvailable() {
        for (String folder : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
            if (new File(folder, "tar").canExecute()) {
                return true;
            }
        }
        return false;
    }
}
