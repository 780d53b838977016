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
    SelectionListener(Summarizer summarizer, JComboBox paramJComboBox, MainWindow paramRange, JSlider paramJSlider, JSpinner paramJSpinner, Formatter paramFormatter, JTextArea paramJTextArea1, JTextArea paramJTextArea2)
    {
        this.summarizer = summarizer;
        this.typeCombo = paramJComboBox;
        this.range = paramRange;
        this.slider = paramJSlider;
        this.spinner = paramJSpinner;
        this.formatter = paramFormatter;
        this.outputArea = paramJTextArea1;
        this.detailArea = paramJTextArea2;
        this.lastLeftText = "";
        this.lastRightText = "";
    }

    public void refresh()
    {

        // Combo box items must be Option instances or this cast fails.
        Option localOption = (Option)this.typeCombo.getSelectedItem();

        int i = this.range.getOffset();
        int j = i + this.range.getItems().size();

        String[] arrayOfString = Labels.getLabels();

        // The range runs from offset to offset plus item count; offset 10 with 5 items gives
        // 10..15. Setting the bounds first pulls the slider value into the new range.
        this.slider.setMinimum(i);
        this.slider.setMaximum(j);

        // Keeps the previous spinner value, raised to at least the new minimum. It must not exceed
        // j, because SpinnerNumberModel rejects a value outside its bounds.
        SpinnerNumberModel localSpinnerNumberModel = new SpinnerNumberModel(Math.min(Math.max(((Integer)this.spinner.getValue()).intValue(), i), j), i, j, 1);

        this.spinner.setModel(localSpinnerNumberModel);

        // Zero-based position within the range: a slider at 12 with minimum 10 gives 2.
        int k = this.slider.getValue() - this.slider.getMinimum();

        String str1 = this.formatter.format(localOption, k);

        String str2 = Summarizer.summarize(this.summarizer, this.formatter, k);
        String[] labelsCopy = arrayOfString;
        try
        {
            // setText is skipped when the text matches what was last shown.
            if (!str1.equals(this.lastLeftText)) {
                this.outputArea.setText(str1);

                this.lastLeftText = str1;
            }
        } catch (ChartSegment exceptionList) { throw eCount(exceptionList); }
        try
        {
            if (!str2.equals(this.lastRightText)) {
                this.detailArea.setText(str2);

                this.lastRightText = str2;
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
     * Action and item events both trigger a full refresh.
     */
    @Override
    public void actionPerformed(ActionEvent paramActionEvent)
    {
        refresh();
    }

    @Override
    public void itemStateChanged(ItemEvent paramItemEvent)
    {
        refresh();
    }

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

    private static ChartSegment eCount(ChartSegment exception) { return exception; }
}
