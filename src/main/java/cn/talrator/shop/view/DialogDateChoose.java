/*
 * Dialog around a 24-hour TimePicker. onCreate builds the views, and the caller may then set a
 * listener. The sure button formats the picked hour and minute as zero-padded "HH:mm" and then
 * closes the dialog.
 */
package cn.talrator.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import cn.talrator.shop.R;

import java.util.Locale;

/**
 * Picks a time of day for the shop's opening hours and hands it on as "HH:mm".
 */
public class DialogDateChoose extends Dialog implements View.OnClickListener {

    private TimePicker mTimePicker;
    private OnDateChooseListener mOnDateChooseListener;

    public DialogDateChoose(Context context) {
        super(context, R.style.OrderRemindDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_dialog_date_choose);
        // Held in a field because onClick reads it; it exists only after onCreate has run, that
        // is, once the dialog has been shown.
        mTimePicker = (TimePicker) findViewById(R.id.time_picker);
        mTimePicker.setIs24HourView(true);
        findViewById(R.id.tv_date_cancel).setOnClickListener(this);
        findViewById(R.id.tv_date_sure).setOnClickListener(this);
    }

    public void setOnDateChooseListener(OnDateChooseListener listener) {
        this.mOnDateChooseListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_date_sure && mOnDateChooseListener != null) {
            // getCurrentHour returns 0 to 23, and the padding turns hour 9 and minute 5 into
            // "09:05".
            mOnDateChooseListener.OnDateChoose(String.format(Locale.CHINA, "%02d:%02d",
                    mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute()));
        }
        // Runs for both buttons, so cancel, or sure with no listener set, simply closes the
        // dialog.
        dismiss();
    }

    public interface OnDateChooseListener {
        void OnDateChoose(String date);
    }
}
