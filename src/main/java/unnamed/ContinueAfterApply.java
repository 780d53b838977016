package unnamed;

/**
 * After a folder was put into the command line: the popup stays and shows what the folder holds.
 */
class ContinueAfterApply implements Runnable {

    final SuggestPopup popup;

    ContinueAfterApply(SuggestPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.updateWordAtCaret();
        SuggestPopup.getQueryField(popup).requestFocusInWindow();
    }
}
