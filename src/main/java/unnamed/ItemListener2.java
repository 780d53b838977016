package unnamed;

/**
 * Reads the suggestions again: the folders listed are forgotten and the word at the caret looked up anew.
 */
class ItemListener2 {

    final SuggestPopup popup;

    ItemListener2(SuggestPopup popup) {
        this.popup = popup;
    }

    void reload() {
        popup.refreshModel();
        popup.updateWordAtCaret();
    }
}
