/*
 * Part of the Android-PickerView stand-in (com.contrarywind:Android-PickerView, not served here): a
 * date/time picker with one wheel per shown field (year, month, day, hours, minutes, seconds), kept
 * within [startDate, endDate]; submit reports the picked time to the OnTimeSelectListener. Fields
 * that are not shown keep the initial date's value. Lunar calendars are not supported.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] mWheels = new WheelView[6];
    /** Current year, month (1-12), day, hour, minute, second. */
    private final int[] mValue = new int[6];
    private final int[] mMin = new int[6];
    private final int[] mStart = new int[6], mEnd = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initTitleBar();
        split(pickerOptions.startDate, mStart, 1900, 1, 1);
        split(pickerOptions.endDate, mEnd, 2100, 12, 31);
        if (pickerOptions.endDate == null) { mEnd[3] = 23; mEnd[4] = 59; mEnd[5] = 59; }
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        split(date, mValue, 0, 0, 0);
        LinearLayout wheels = new LinearLayout(context);
        String[] labels = {pickerOptions.label_year, pickerOptions.label_month, pickerOptions.label_day,
                pickerOptions.label_hours, pickerOptions.label_minutes, pickerOptions.label_seconds};
        for (int i = 0; i < 6; i++) {
            final int field = i;
            WheelView wheel = new WheelView(context);
            styleWheel(wheel);
            wheel.setLabel(labels[i]);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override public void onItemSelected(int index) {
                    mValue[field] = mMin[field] + index;
                    refresh();
                }
            });
            wheel.setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 1.2f : 1f));
        }
        wheels.setPadding(dp(8), dp(8), dp(8), dp(8));
        contentContainer.addView(wheels);
        refresh();
    }

    private static void split(Calendar c, int[] out, int y, int m, int d) {
        if (c == null) {
            out[0] = y; out[1] = m; out[2] = d; out[3] = 0; out[4] = 0; out[5] = 0;
            return;
        }
        for (int i = 0; i < 6; i++) out[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    /** Clamps each field to what the range allows given the fields before it, and rebinds the wheels. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = atStart ? mStart[i] : (i == 1 || i == 2 ? 1 : i == 0 ? 1 : 0);
            int hi = atEnd ? mEnd[i] : new int[]{9999, 12, 31, 23, 59, 59}[i];
            if (i == 2) hi = Math.min(hi, daysIn(mValue[0], mValue[1]));
            if (hi < lo) hi = lo;
            if (mPickerOptions.type[i]) mValue[i] = Math.max(lo, Math.min(hi, mValue[i]));
            atStart = atStart && mValue[i] == mStart[i];
            atEnd = atEnd && mValue[i] == mEnd[i];
            mMin[i] = lo;
            mWheels[i].setAdapter(new NumericWheelAdapter(lo, hi));
            mWheels[i].setCurrentItem(Math.max(0, Math.min(hi, mValue[i]) - lo));
        }
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValue[0], mValue[1] - 1, Math.min(mValue[2], daysIn(mValue[0], mValue[1])), mValue[3], mValue[4], mValue[5]);
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
    }
}
