// Stand-in for Android-PickerView's TimePickerView: a plain date dialog, then a time dialog when hours or minutes are asked for.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;
    private final Calendar mStartDate;
    private final Calendar mEndDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar startDate, Calendar endDate) {
        mContext = context;
        mListener = listener;
        mType = type;
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public void show() {
        final Calendar date = Calendar.getInstance();
        if (mStartDate != null && mStartDate.after(date)) date.setTimeInMillis(mStartDate.getTimeInMillis());
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            date.set(year, month, dayOfMonth);
            // Only the hour and minute flags are read: the date dialog always shows, seconds keep
            // the current value, and the view is null. The library shows just the flagged columns
            // and passes the clicked view.
            if (mType[3] || mType[4]) {
                new TimePickerDialog(mContext, (v, hourOfDay, minute) -> {
                    date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    date.set(Calendar.MINUTE, minute);
                    mListener.onTimeSelect(date.getTime(), null);
                }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), true).show();
            } else {
                mListener.onTimeSelect(date.getTime(), null);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (mStartDate != null) dialog.getDatePicker().setMinDate(mStartDate.getTimeInMillis());
        if (mEndDate != null) dialog.getDatePicker().setMaxDate(mEndDate.getTimeInMillis());
        dialog.show();
    }
}
