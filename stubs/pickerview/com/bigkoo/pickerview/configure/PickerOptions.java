/*
 * Part of the Android-PickerView stand-in (com.contrarywind:Android-PickerView, not served here): the
 * settings a builder collects and a picker view reads (the app also fills one directly).
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Which of year, month, day, hours, minutes, seconds are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean isLunarCalendar = false;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;

    public Context context;
    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cyclic = false;
    public boolean isDialog = false;
    public boolean isCenterLabel = false;

    /**
     * The library picks its options or time layout resource from buildType here; in this stub the
     * type only decides whether the time labels get defaults.
     */
    public PickerOptions(int buildType) {
        if (buildType == TYPE_PICKER_TIME) {
            label_year = "年";
            label_month = "月";
            label_day = "日";
            label_hours = "时";
            label_minutes = "分";
            label_seconds = "秒";
        }
    }
}
