package unnamed;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Packs local files into a gzipped tar archive with the system's tar program (see {@link Archiver}).
 */
class ItemWriter {

    final Window owner;
    final FileBrowserPanel browser;

    ItemWriter(Window owner, FileBrowserPanel browser) {
        this.owner = owner;
        this.browser = browser;
    }

    /**
     * Writes the files, named relative to the root, into the archive.
     */
    void write(List<File> files, String root, String archive) throws IOException, InterruptedException {
        List<String> command = new ArrayList<String>(List.of("tar", "-czf", archive, "-C", root));
        for (File file : files) {
            command.add(new File(root).toPath().relativize(file.toPath()).toString());
        }
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) {
            throw new IOException("tar failed: " + command);
        }
    }
}
