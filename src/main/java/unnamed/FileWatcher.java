package unnamed;

import java.io.File;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches local copies of remote files: once a second it looks whether each was saved since, and if so runs its
 * transfer (the upload of the copy back to the host).
 */
public class FileWatcher {

    final Map<String, Long> saved = new ConcurrentHashMap<String, Long>();
    final Map<String, TransferTask> uploads = new ConcurrentHashMap<String, TransferTask>();
    Timer timer;

    public synchronized void watch(String localPath, TransferTask upload) {
        saved.put(localPath, new File(localPath).lastModified());
        uploads.put(localPath, upload);
        if (timer == null) {
            timer = new Timer("file watcher", true);
            timer.schedule(new TimerTask() {
                public void run() {
                    check();
                }
            }, 1000, 1000);
        }
    }

    void check() {
        for (Map.Entry<String, TransferTask> entry : uploads.entrySet()) {
            long modified = new File(entry.getKey()).lastModified();
            if (modified != saved.get(entry.getKey())) {
                saved.put(entry.getKey(), modified);
                App.getInstance().getTransfers().add(entry.getValue());
            }
        }
    }
}
