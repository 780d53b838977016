package unnamed;

import java.util.EventListener;

public interface ProgressListener extends EventListener {
    void onStatus(int nStateCode, String message, long timeMS);

    void onCount(int nItemCount, long timeMS, int itemLimit);

    void onStateChanged(int nStateCode);
}
