/*
 * Reacts to a date-picker change by turning the pick into an end-of-day "yyyy-MM-dd 23:59:59"
 * string and comparing it with the activity's lastPublishDate. A pick that Utilities.laterDate
 * flags as later is rolled back to the held calendar; any other pick is stored on the activity. In
 * both cases the resulting pendingDate goes into the member cache under "datechoose".
 */
package com.jalvirex.garlalin.activitys;

import android.widget.DatePicker;

import com.jalvirex.adf.tools.Utilities;

import java.util.Calendar;

/**
 * 日期更改Listener
 */
class DateChangeListener implements DatePicker.OnDateChangedListener
{
    /**
     * owner
     */
    final InfoSubscriptionActivity activity;
    final Calendar calendar;

    DateChangeListener(InfoSubscriptionActivity activity, Calendar calendar)
    {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        // Pads the day to two digits, so day 5 becomes "05" and day 12 stays "12".
        String tmpDay = String.valueOf(dayOfMonth);// 新选定的日期
        if(dayOfMonth < 10)
        {
            tmpDay = "0" + dayOfMonth;
        }

        // DatePicker months are zero-based, so index 2 becomes "03".
        String tmpPublish = year + "-" + Utilities.lpad("" + (monthOfYear + 1), 2, '0') + "-" + tmpDay
                + " 23:59:59";
        if(Utilities.laterDate(tmpPublish, activity.lastPublishDate))
        {
            // Calendar.MONTH is zero-based too, so it can go back into init unchanged; passing
            // this keeps later changes routed here.
            view.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), this);
            activity.setTitle(activity.publishDate);
            activity.pendingDate = Utilities.parseDateTimeToString(calendar.getTime(), false);
        }
        else
        {
            activity.year = year;
            activity.month = monthOfYear + 1;
            activity.day = dayOfMonth;
            activity.pendingDate = tmpPublish;
        }
        activity.memberCache.addCacheItem("datechoose", activity.pendingDate);
    }
}
