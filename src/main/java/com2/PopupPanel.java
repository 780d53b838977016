package com2;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import m.ChartSegment;

/**
 * A date picker: a field that shows the date and takes a typed one, and a button that opens a month calendar to
 * pick a day from. The listeners hear of every date the user commits (picked, typed and confirmed with Enter, or
 * typed before focus leaves); the editor listeners only of those picked or confirmed with Enter. Enter on the button
 * opens or closes the calendar and Down closes it; focus leaving the field or the button for anything outside the
 * calendar closes it.
 */
public class PopupPanel extends JPanel {

    private static ChartSegment[] pulseView;

    private final SimpleDateFormat format;
    private final EditField textField = new EditField();
    final JPopupMenu popupComponent = new JPopupMenu();
    private final List<JsonFiles> listeners = new ArrayList<>();
    private final List<JsonFiles> editorListeners = new ArrayList<>();
    private final Calendar month = Calendar.getInstance();
    private Date date;
    private boolean selectAllOnFocus;

    /**
     * @param withTime whether the field shows and takes the time of day as well
     */
    public PopupPanel(boolean withTime) {
        super(new BorderLayout());
        format = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        format.setLenient(false);
        // The calendar takes no focus, so that it stays with the field and the button while it is open: a popup
        // menu that takes the focus moves it to the root pane as it opens, which would close it at once.
        popupComponent.setFocusable(false);
        JButton button = new JButton("...");
        button.addActionListener(e -> showCalendar());
        add(textField, BorderLayout.CENTER);
        add(button, BorderLayout.EAST);
        button.addKeyListener(new ComboKeyAdapter(this));
        button.addFocusListener(new FocusLostDismissHandler(this));
        textField.addFocusListener(new FocusLostDismissHandler(this));
        textField.addActionListener(e -> commitText(true));
        textField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                if (selectAllOnFocus) {
                    textField.selectAll();
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (!e.isTemporary()) {
                    commitText(false);
                }
            }
        });
    }

    public EditField getTextField() {
        return textField;
    }

    public void setSelectAllOnFocus(boolean selectAllOnFocus) {
        this.selectAllOnFocus = selectAllOnFocus;
    }

    public void setDate(Date date) {
        this.date = date;
        textField.setText(date == null ? "" : format.format(date));
    }

    /**
     * The date shown; text typed but not yet committed counts once it reads as a date (an empty field is no date).
     */
    public Date getDate() {
        Date typed = parse();
        return typed != null || textField.getText().trim().isEmpty() ? typed : date;
    }

    public void addListener(JsonFiles listener) {
        listeners.add(listener);
    }

    public void removeListener(JsonFiles listener) {
        listeners.remove(listener);
    }

    public void addEditorListener(JsonFiles listener) {
        editorListeners.add(listener);
    }

    private Date parse() {
        try {
            return format.parse(textField.getText().trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private void commitText(boolean confirmed) {
        Date typed = getDate();
        boolean changed = typed == null ? date != null : !typed.equals(date);
        if (changed || confirmed) {
            select(typed, confirmed);
        }
    }

    private void select(Date picked, boolean fromEditor) {
        setDate(picked);
        for (JsonFiles l : new ArrayList<>(listeners)) {
            l.dateSelected(picked);
        }
        if (fromEditor) {
            for (JsonFiles l : new ArrayList<>(editorListeners)) {
                l.dateSelected(picked);
            }
        }
    }

    static ChartSegment[] pulseView() {
        return pulseView;
    }

    /** Opens the calendar, or closes it while it is open. */
    void togglePopup() {
        if (popupComponent.isVisible()) {
            hidePopup();
        } else {
            showCalendar();
        }
    }

    void hidePopup() {
        popupComponent.setVisible(false);
    }

    /** Closes the calendar; with commit, the text typed is taken as the date as well. */
    void dismiss(boolean commit) {
        hidePopup();
        if (commit) {
            commitText(false);
        }
    }

    /** Opens the calendar below the field at the month of the date shown (or today's). */
    void showCalendar() {
        month.setTime(date != null ? date : new Date());
        fillCalendar();
        popupComponent.show(this, 0, getHeight());
    }

    private void fillCalendar() {
        popupComponent.removeAll();
        JPanel header = new JPanel(new BorderLayout());
        JButton previous = new JButton("<");
        JButton next = new JButton(">");
        previous.setFocusable(false);
        next.setFocusable(false);
        previous.addActionListener(e -> turn(-1));
        next.addActionListener(e -> turn(1));
        header.add(previous, BorderLayout.WEST);
        header.add(new JLabel(new SimpleDateFormat("MMMM yyyy").format(month.getTime()), SwingConstants.CENTER));
        header.add(next, BorderLayout.EAST);
        JPanel days = new JPanel(new GridLayout(0, 7));
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = day.getFirstDayOfWeek(); i != day.get(Calendar.DAY_OF_WEEK); i = i % 7 + 1) {
            days.add(new JLabel());
        }
        for (int d = 1; d <= day.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            Calendar picked = (Calendar) day.clone();
            picked.set(Calendar.DAY_OF_MONTH, d);
            if (date == null) {
                picked.set(Calendar.HOUR_OF_DAY, 0);
                picked.set(Calendar.MINUTE, 0);
                picked.set(Calendar.SECOND, 0);
                picked.set(Calendar.MILLISECOND, 0);
            }
            JButton button = new JButton(String.valueOf(d));
            button.setMargin(new Insets(1, 1, 1, 1));
            button.setFocusable(false);
            button.addActionListener(e -> {
                popupComponent.setVisible(false);
                select(picked.getTime(), true);
            });
            days.add(button);
        }
        JPanel calendar = new JPanel(new BorderLayout());
        calendar.add(header, BorderLayout.NORTH);
        calendar.add(days, BorderLayout.CENTER);
        popupComponent.add(calendar);
        popupComponent.pack();
    }

    private void turn(int months) {
        month.add(Calendar.MONTH, months);
        fillCalendar();
        popupComponent.revalidate();
        popupComponent.repaint();
    }
}
