package unnamed;

/**
 * Once the popup is made: reads the suggestions of its session, and the popup is no longer busy.
 */
class PopupInitTask implements Runnable {

    final SuggestPopup popup;

    PopupInitTask(SuggestPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.refreshModel();
        popup.setBusy(false);
    }
}
