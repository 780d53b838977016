package unnamed;

/**
 * Once the popup is gone, the command line has the keys again.
 */
class SuggestKeyHook implements Runnable {

    final SuggestPopup popup;

    SuggestKeyHook(SuggestPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        SuggestPopup.getTextField(popup).requestFocusInWindow();
    }
}
