package com2;

/**
 * Runs a single throttled refresh check: it refreshes the view only when the controller is
 * running, a change is newer than the last refresh, and more than 100 ms have passed.
 */
class UpdateCheck implements Runnable {
    UpdateCheck(RefreshController controller, Application application) {
        this.controller = controller;
        this.application = application;
    }

    @Override
    public void run() {
        if (this.controller.running && this.controller.lastChangeTime > this.controller.lastRefreshTime &&
                System.currentTimeMillis() - this.controller.lastRefreshTime > 100L) {
            // The refresh time is stamped before refreshing, so repeated runs within the next 100
            // ms do nothing.
            this.controller.lastRefreshTime = System.currentTimeMillis();
            this.application.getView().refresh();
        }

    }

    final Application application;
    final RefreshController controller;
}
