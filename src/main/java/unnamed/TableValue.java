package unnamed;

/**
 * A cell of a {@link StyledTable}: a text.
 */
class TableValue {

    final String text;

    TableValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
