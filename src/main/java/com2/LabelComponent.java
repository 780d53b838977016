package com2;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

/**
 * A label whose text carries markup runs (taken out into {@link #getRuns()}) and that can wrap its lines,
 * within a number of rows and a maximum width; painted by {@link WrappingLabelUI}.
 */
public class LabelComponent extends JLabel {

    private List<RunStyle> runs;
    private boolean lineWrap;
    private int maxRows;
    private int minRows;
    private int preferredRows;
    private int maxWidth;
    private int lineSpacing;

    public LabelComponent(String markup) {
        super(markup);
    }

    @Override
    public void updateUI() {
        setUI(new WrappingLabelUI<LabelComponent>());
    }

    /** Shows the text with its markup taken out into styled runs. */
    @Override
    public void setText(String markup) {
        getRuns().clear();
        super.setText(markup == null ? null : TextLayoutUtils.parseMarkup(markup, getRuns()));
    }

    public List<RunStyle> getRuns() {
        if (runs == null) {
            runs = new ArrayList<>();
        }
        return runs;
    }

    public boolean isLineWrap() {
        return lineWrap;
    }

    public void setLineWrap(boolean lineWrap) {
        this.lineWrap = lineWrap;
        revalidate();
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
        revalidate();
    }

    public int getMinRows() {
        return minRows;
    }

    public int getPreferredRows() {
        return preferredRows;
    }

    public void setPreferredRows(int preferredRows) {
        this.preferredRows = preferredRows;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }
}
