package cn.talrator.shop.utils;

import android.view.View;

import java.util.Date;

/**
 * Called when a start/end time pair is confirmed in a DoubleTimePickerView.
 */
public interface OnDoubleTimeSelectListener {
    void onTimeSelect(Date startDate, Date endDate, View v);
}
