/*
 * Keeps a slider, a spinner and two text areas in step with the combo-box choice and the range
 * supplied by MainWindow, refreshing on every action or item event. Each refresh recomputes the
 * slider and spinner bounds from the range offset and item count. It then formats text for the
 * selected option at the slider's position relative to its minimum. A text area is written only
 * when its text differs from what this listener last wrote there. ChartSegment exceptions are
 * rethrown unchanged.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;

import m.ChartSegment;

class SelectionListener implements ActionListener, ItemListener
{
    SelectionListener(Summarizer summarizer, JComboBox typeCombo, MainWindow range, JSlider slider, JSpinner spinner, Formatter formatter, JTextArea outputArea, JTextArea detailArea)
    {
        this.summarizer = summarizer;
        this.typeCombo = typeCombo;
        this.range = range;
        this.slider = slider;
        this.spinner = spinner;
        this.formatter = formatter;
        this.outputArea = outputArea;
        this.detailArea = detailArea;
        this.lastLeftText = "";
        this.lastRightText = "";
    }

    public void refresh()
    {

        Option option = (Option)this.typeCombo.getSelectedItem();

        int min = this.range.getOffset();
        // The bound is inclusive: offset 5 with 3 items gives the range 5..8, four values.
        int max = min + this.range.getItems().size();

        String[] arrayOfString = Labels.getLabels();

        this.slider.setMinimum(min);
        this.slider.setMaximum(max);

        // Keeps the previous spinner value, raised to at least the new minimum. It must not exceed
        // max, because SpinnerNumberModel rejects a value outside its bounds.
        SpinnerNumberModel spinnerModel = new SpinnerNumberModel(Math.min(Math.max(((Integer)this.spinner.getValue()).intValue(), min), max), min, max, 1);

        this.spinner.setModel(spinnerModel);

        // Read after the new bounds are set, when JSlider has already moved its value into the new
        // range; value 7 with minimum 5 gives position 2.
        int position = this.slider.getValue() - this.slider.getMinimum();

        String outputText = this.formatter.format(option, position);

        String detailText = Summarizer.summarize(this.summarizer, this.formatter, position);
        String[] labelsCopy = arrayOfString;
        try
        {
            // Skipping setText when nothing changed avoids needless document updates; because the
            // cache starts as "", an empty first text is never written.
            if (!outputText.equals(this.lastLeftText)) {
                this.outputArea.setText(outputText);

                this.lastLeftText = outputText;
            }
        } catch (ChartSegment exceptionList) { throw eCount(exceptionList); }
        try
        {
            if (!detailText.equals(this.lastRightText)) {
                this.detailArea.setText(detailText);

                this.lastRightText = detailText;
            }
        } catch (ChartSegment exceptionList) { throw eCount(exceptionList); }
        try
        {
            if (ChartSegment.getState() != null) Labels.setLabels(new String[1]);
            return;
        }
        catch (ChartSegment localeCount) { throw eCount(localeCount); }
    }

    /**
     * Both listener callbacks ignore the event and run the same full refresh, so one instance can
     * serve the combo box and action sources.
     */
    @Override
    public void actionPerformed(ActionEvent event)
    {
        refresh();
    }

    @Override
    public void itemStateChanged(ItemEvent event)
    {
        refresh();
    }

    /**
     * Text last written to outputArea (lastLeftText) and to detailArea (lastRightText); both start
     * as "" in the constructor.
     */
    private String lastLeftText;
    private String lastRightText;
    final JComboBox typeCombo;
    final MainWindow range;
    final JSlider slider;
    final JSpinner spinner;
    final Formatter formatter;
    final JTextArea outputArea;
    final JTextArea detailArea;
    final Summarizer summarizer;

    /**
     * Returns its argument as is, so each catch rethrows the very exception it caught.
     */
    private static ChartSegment eCount(ChartSegment exception) { return exception; }
}
