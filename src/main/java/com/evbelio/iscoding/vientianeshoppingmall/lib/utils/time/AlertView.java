/*
 * Builds its layout in code: a title, three equally weighted WheelViews in a row, and an orange
 * confirm text whose click handler the caller attaches. The wheels hold indexes: the year is
 * startYear plus the year index, the month index 0 to 11 matches Calendar, and the day index is
 * the day minus one. Changing the year or month rebuilds the day wheel for that month's length and
 * keeps the chosen day where it still exists. The listener is only stored here for the caller's
 * confirm handler.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.utils.time;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date picker dialog with a year, a month and a day wheel, starting on today. Items read
 * "1990年", "05月", "12日"; the day wheel follows the chosen month. The caller wires confirm.
 */
public class AlertView extends Dialog {
    /**
     * Public so the caller can add a click handler that reads the wheels and reports the date to
     * confirmeListener.
     */
    public TextView confirm;
    public WheelView yearView;
    public WheelView monthView;
    public WheelView dayView;
    public OnConfirmeListener confirmeListener;
    /**
     * The offset added to the year wheel's index to get the actual year.
     */
    private final int startYear;

    public AlertView(String title, Context context, int startYear, int endYear, OnConfirmeListener listener) {
        super(context);
        this.startYear = startYear;
        this.confirmeListener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTextSize(16);
        titleTv.setGravity(Gravity.CENTER);
        // These padding values are in pixels, not dp.
        titleTv.setPadding(0, 30, 0, 30);
        root.addView(titleTv);

        LinearLayout wheels = new LinearLayout(context);
        yearView = new WheelView(context);
        monthView = new WheelView(context);
        dayView = new WheelView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(yearView, params);
        wheels.addView(monthView, params);
        wheels.addView(dayView, params);
        root.addView(wheels);

        confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#FF6600"));
        confirm.setTextSize(16);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 30, 0, 30);
        root.addView(confirm);
        setContentView(root);

        Calendar today = Calendar.getInstance();
        List<String> years = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            years.add(year + "年");
        }
        // Preselects the current year, clamped into range: with a range of 1950 to 2000 and a
        // later current year, the index is 50, the last item.
        int yearIndex = Math.max(0, Math.min(endYear - startYear, today.get(Calendar.YEAR) - startYear));
        yearView.setItems(years, yearIndex);
        // Calendar.MONTH counts from 0, which matches the wheel, where index 0 shows "01月".
        monthView.setItems(numbers(12, "月"), today.get(Calendar.MONTH));
        // Must run after the year and month wheels are filled, because updateDays reads both of
        // them.
        updateDays(today.get(Calendar.DAY_OF_MONTH) - 1);

        NumberPicker.OnValueChangeListener listenerForDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Passes the current day index, which updateDays clamps to the new month's length.
                updateDays(dayView.getSelectedItem());
            }
        };
        yearView.setOnValueChangedListener(listenerForDays);
        monthView.setOnValueChangedListener(listenerForDays);
    }

    private void updateDays(int selected) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear plus the first of the month means only the year and month decide the maximum; in a
        // leap year, February gives 29.
        calendar.set(startYear + yearView.getSelectedItem(), monthView.getSelectedItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // For example, with day index 30 (the 31st) and a switch to April, min(30, 29) keeps the
        // 30th.
        dayView.setItems(numbers(days, "日"), Math.min(selected, days - 1));
    }

    private static List<String> numbers(int count, String suffix) {
        List<String> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            items.add(String.format(Locale.US, "%02d", i) + suffix);
        }
        return items;
    }

    /**
     * One wheel of the picker.
     */
    public static class WheelView extends NumberPicker {
        private List<String> items = new ArrayList<>();

        public WheelView(Context context) {
            super(context);
            // Blocks focus on the picker's inner text field, so values cannot be typed in.
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        }

        void setItems(List<String> items, int selected) {
            this.items = items;
            // Clears the old labels before the range changes, so NumberPicker never indexes an
            // array of the wrong length, as when going from 31 days to 28.
            setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(items.size() - 1);
            setDisplayedValues(items.toArray(new String[0]));
            setValue(selected);
        }

        public List<String> getItems() {
            return items;
        }

        public int getSelectedItem() {
            return getValue();
        }
    }
}
