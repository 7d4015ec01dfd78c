// Stand-in for Android-PickerView (listener.OnTimeSelectChangeListener), written from the app's callers.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
