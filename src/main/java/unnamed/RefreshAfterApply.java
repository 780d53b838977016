package unnamed;

/**
 * After a suggestion was put into the command line: the popup goes, and the line has the keys again.
 */
class RefreshAfterApply implements Runnable {

    final SuggestPopup popup;

    RefreshAfterApply(SuggestPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.hidePopup();
        SuggestPopup.getTextField(popup).requestFocusInWindow();
    }
}
