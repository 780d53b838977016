package unnamed;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/**
 * When each entry and folder of the project cache was last used, kept in a file between runs.
 */
public class UsageStats {

    final File file;
    final Properties lastUsed = new Properties();

    UsageStats(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader in = new FileReader(file)) {
                lastUsed.load(in);
            } catch (IOException e) {
                Log.write("Usage not read: " + e);
            }
        }
    }

    /**
     * When the node of that id was last opened or changed, or 0 if never.
     */
    public long getLastUsed(String id) {
        return Long.parseLong(lastUsed.getProperty(id, "0"));
    }

    /**
     * Records that the node was opened now.
     */
    public void logTouch(String id, String title, CacheOperation operation) {
        record(id, "Opened " + operation + " " + title);
    }

    /**
     * Records that the node was changed now.
     */
    public void logChange(String id, String title, CacheOperation operation) {
        record(id, "Changed " + operation + " " + title);
    }

    private void record(String id, String message) {
        lastUsed.setProperty(id, "" + System.currentTimeMillis());
        Log.write(message);
        try (Writer out = new FileWriter(file)) {
            lastUsed.store(out, null);
        } catch (IOException e) {
            Log.write("Usage not saved: " + e);
        }
    }
}
