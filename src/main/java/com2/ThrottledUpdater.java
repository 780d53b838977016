package com2;

/**
 * Background loop that polls the controller every 100 ms and refreshes the application view when a
 * change is newer than the last refresh and more than 100 ms have passed since that refresh.
 */
class ThrottledUpdater implements Runnable {
    ThrottledUpdater(RefreshController controller, Application application) {
        this.controller = controller;
        this.application = application;
    }

    @Override
    public void run() {
        // The mode is read once; after an interrupt, a nonzero mode keeps the loop going and mode
        // 0 ends the thread.
        int mode = RefreshController.getMode();

        while (true) {
            // Clearing running stops the thread at its next poll.
            if (!this.controller.running) {
                return;
            }

            if (this.controller.lastChangeTime > this.controller.lastRefreshTime &&
                    System.currentTimeMillis() - this.controller.lastRefreshTime > 100L) {
                this.controller.lastRefreshTime = System.currentTimeMillis();
                this.application.getView().refresh();
            }

            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                if (mode != 0) {
                    continue;
                }

                return;
            }
        }
    }

    final Application application;
    final RefreshController controller;
}
