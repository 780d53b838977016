package unnamed;

import java.io.File;

import com2.Metric;
import com2.RecordDetails;

/**
 * What a scan found in a folder: its name, the bytes of the files right in it and how many entries it holds.
 */
public class SyncResult {

    private final String name;
    private final RecordDetails details;

    SyncResult(File folder) {
        name = folder.getName();
        File[] entries = folder.listFiles();
        long bytes = 0;
        for (File entry : entries == null ? new File[0] : entries) {
            bytes += entry.isFile() ? entry.length() : 0;
        }
        details = new RecordDetails(new Metric(bytes, entries == null ? 0 : entries.length));
    }

    public String getName() {
        return name;
    }

    public RecordDetails getDetails() {
        return details;
    }
}
