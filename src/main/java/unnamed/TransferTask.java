package unnamed;

import java.awt.Desktop;
import java.io.File;

import com.jcraft.jsch.ChannelSftp;

import com2.StreamContext;

/**
 * Copies one file between this machine and the host, on one of the file session's transfer channels: a download
 * from the remote source to the local target, or an upload from the local source to the remote target.
 */
public class TransferTask implements Runnable {

    final RemoteFileSession session;
    final FileEntry profile;
    final String sourceRoot;
    final String targetRoot;
    final String source;
    final String target;
    final boolean download;
    long size;
    Runnable completionListener;
    boolean openWhenDone;
    FileBrowserPanel browser;

    public TransferTask(RemoteFileSession session, FileEntry profile, String sourceRoot, String targetRoot,
            String source, String target, boolean download) {
        this.session = session;
        this.profile = profile;
        this.sourceRoot = sourceRoot;
        this.targetRoot = targetRoot;
        this.source = source;
        this.target = target;
        this.download = download;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Run once the file is copied.
     */
    public void setCompletionListener(Runnable listener) {
        completionListener = listener;
    }

    /**
     * Opens the downloaded file in the program the desktop gives it.
     */
    public void setOpenWhenDone(boolean open) {
        openWhenDone = open;
    }

    /**
     * The browser whose folder is shown again once the upload is done.
     */
    public void setBrowser(FileBrowserPanel browser) {
        this.browser = browser;
    }

    public void run() {
        try {
            StreamContext channel = session.takeFile();
            try {
                if (download) {
                    new File(target).getParentFile().mkdirs();
                    channel.get(source, target);
                } else {
                    channel.put(source, target, null, ChannelSftp.OVERWRITE);
                }
            } finally {
                session.addFile(channel);
            }
            Log.log((download ? "Downloaded " : "Uploaded ") + source + " to " + target);
            if (openWhenDone) {
                Desktop.getDesktop().open(new File(target));
            }
            if (browser != null) {
                browser.refreshPath(StringUtils2.parentOf(target), false, false);
            }
            if (completionListener != null) {
                completionListener.run();
            }
        } catch (Exception e) {
            Log.log("Transfer of " + source + " failed: " + e);
        }
    }
}
