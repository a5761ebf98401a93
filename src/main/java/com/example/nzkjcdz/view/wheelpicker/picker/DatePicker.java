/*
 * Shows a dialog of NumberPickers for a date inside a start–end range. show() reads the range and
 * selection once, so the setters must come first. Whenever the year or month changes, updateRange
 * keeps the month and day pickers inside the range and the month's length. OK passes zero-padded
 * strings to whichever listener subtype was set.
 */
package com.example.nzkjcdz.view.wheelpicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.utils.DialogUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择框:mode 0为年-月-日,1为年-月;月、日两位数(如"07")
 */
public class DatePicker {

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    private final Activity activity;
    private final int mode;
    private int[] start = {1970, 1, 1};
    private int[] end = {2100, 12, 31};
    /**
     * Null means the dialog opens on the range start.
     */
    private int[] selected;
    private OnDatePickListener listener;
    private NumberPicker npYear, npMonth, npDay;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_date_picker, null);
        final Dialog dialog = new DialogUtils().getDialog(activity, view);
        npYear = (NumberPicker) view.findViewById(R.id.np_year);
        npMonth = (NumberPicker) view.findViewById(R.id.np_month);
        npDay = (NumberPicker) view.findViewById(R.id.np_day);
        // Any mode but 0 only hides the day picker; it still gets a range and value, but an
        // OnYearMonthPickListener is never given the day.
        npDay.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        int[] value = selected != null ? selected : start;
        setRange(npYear, start[0], end[0]);
        // setValue clamps to the picker's current range, so each value is set only after
        // updateRange has sized that picker; a day of 31 set against a stale 30-day range would
        // become 30.
        npYear.setValue(value[0]);
        updateRange();
        npMonth.setValue(value[1]);
        updateRange();
        npDay.setValue(value[2]);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRange();
            }
        };
        npYear.setOnValueChangedListener(onChange);
        npMonth.setOnValueChangedListener(onChange);
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String year = String.valueOf(npYear.getValue());
                String month = String.format(Locale.CHINA, "%02d", npMonth.getValue());
                String day = String.format(Locale.CHINA, "%02d", npDay.getValue());
                // A listener of neither subtype, or none, gets nothing, though the dialog still
                // closes.
                if (listener instanceof OnYearMonthDayPickListener) {
                    ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, day);
                } else if (listener instanceof OnYearMonthPickListener) {
                    ((OnYearMonthPickListener) listener).onDatePicked(year, month);
                }
            }
        });
        dialog.show();
    }

    /**
     * 月份只在范围的首尾年份受限,日期只在首尾月份受限
     */
    private void updateRange() {
        int year = npYear.getValue();
        // Example: for a range from month 3 of one year to month 6 two years later, months run
        // 3–12 in the first year, 1–12 in the middle year and 1–6 in the last.
        setRange(npMonth, year == start[0] ? start[1] : 1, year == end[0] ? end[1] : 12);
        int month = npMonth.getValue();
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, hence month - 1; getActualMaximum then gives 28 to 31, for
        // example 29 for February of a leap year.
        calendar.set(year, month - 1, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(npDay, year == start[0] && month == start[1] ? start[2] : 1,
                year == end[0] && month == end[1] ? Math.min(end[2], lastDay) : lastDay);
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        // Lowering min first to at most the old max keeps min ≤ max between the calls; for
        // example, going from 1–30 to 31–31 sets min 30, then max 31, then min 31.
        picker.setMinValue(Math.min(min, picker.getMaxValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
    }
}
