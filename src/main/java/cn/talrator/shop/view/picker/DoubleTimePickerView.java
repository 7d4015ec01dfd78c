/*
 * Builds the whole UI in code: a bar with cancel, title and confirm, over one row holding the
 * start pickers, a "-" and the end pickers. Each set of pickers edits its own Calendar (start or
 * end) in place. Confirm reads both calendars at that moment and hands them to the builder's
 * select listener. show and dismiss act only on the dialog, which exists only when isDialog was
 * set; otherwise the caller must place getDialogContainerLayout itself, and the buttons still call
 * their listeners.
 */
package cn.talrator.shop.view.picker;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Start and end time pickers side by side with cancel, title and confirm. Only the fields the
 * builder's type names are shown (year, month, day, hour, minute, second); confirm hands both times
 * to the select listener. Shown in a dialog when the builder says isDialog.
 */
public class DoubleTimePickerView {

    /**
     * FIELDS, MIN and MAX are parallel arrays indexed like builder.type; each picker's tag holds
     * that index.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * Months are shown 1–12, while Calendar counts them from 0, hence the offset in addWheels.
     */
    private static final int[] MIN = {1970, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private DoubleTimePickerBuilder builder;
    private Calendar start;
    private Calendar end;
    private LinearLayout container;
    private Dialog dialog;

    DoubleTimePickerView(DoubleTimePickerBuilder builder) {
        this.builder = builder;
        // Cloned so that wheel edits never change the caller's Calendar.
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : Calendar.getInstance();
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : Calendar.getInstance();
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final TextView cancel = button("取消", Color.GRAY);
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        final TextView submit = button("确定", builder.submitColor);
        bar.addView(cancel);
        // Zero width with weight 1 lets the title take all the space between the two buttons.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        container.addView(bar);

        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER);
        addWheels(wheels, start);
        TextView to = new TextView(builder.context);
        to.setText("-");
        to.setPadding(16, 0, 16, 0);
        wheels.addView(to);
        addWheels(wheels, end);
        container.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleTimePickerView.this.builder.cancelListener != null) {
                    DoubleTimePickerView.this.builder.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleTimePickerView.this.builder.selectListener != null) {
                    DoubleTimePickerView.this.builder.selectListener.onTimeSelect(start.getTime(), end.getTime(), v);
                }
                dismiss();
            }
        });

        // Without this branch, dialog stays null and show and dismiss do nothing.
        if (builder.isDialog) {
            dialog = new Dialog(builder.context);
            FrameLayout frame = new FrameLayout(builder.context);
            // Gravity.BOTTOM places the content at the bottom of the frame that fills the dialog.
            frame.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            dialog.setContentView(frame);
        }
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(32, 24, 32, 24);
        return view;
    }

    /**
     * Adds one picker per enabled field for the given calendar. The pickers list is shared by that
     * set's listeners, so a change on one wheel can resync every wheel of the same calendar.
     */
    private void addWheels(LinearLayout parent, final Calendar calendar) {
        final List<NumberPicker> pickers = new ArrayList<NumberPicker>();
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            // Example: March is Calendar.MONTH 2 and shows as 3; the listener subtracts the same
            // offset back.
            final int offset = field == Calendar.MONTH ? 1 : 0;
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            picker.setValue(calendar.get(field) + offset);
            picker.setTag(i);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    // The day is saved first and set to 1 before year or month changes, so the
                    // Calendar cannot roll over. The saved day is then clamped to the new month's
                    // length. Example: Jan 31 with month set to 2 in a non-leap year gives Feb 28,
                    // not early March. Picking day 31 in a 30-day month gives 30.
                    int day = field == Calendar.DAY_OF_MONTH ? newVal : calendar.get(Calendar.DAY_OF_MONTH);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    if (field != Calendar.DAY_OF_MONTH) {
                        calendar.set(field, newVal - offset);
                    }
                    calendar.set(Calendar.DAY_OF_MONTH,
                            Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    // Writes the calendar back to every wheel of this set, so a clamped day shows
                    // its real value.
                    for (NumberPicker q : pickers) {
                        int f = FIELDS[(Integer) q.getTag()];
                        q.setValue(calendar.get(f) + (f == Calendar.MONTH ? 1 : 0));
                    }
                    if (builder.changeListener != null) {
                        // Reports only the calendar that changed (start or end), not both.
                        builder.changeListener.onTimeSelectChanged(calendar.getTime());
                    }
                }
            });
            pickers.add(picker);
            parent.addView(picker);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The view holding the title bar and the pickers (inside the dialog's frame).
     */
    public ViewGroup getDialogContainerLayout() {
        // Without isDialog, this is the only way to get the UI on screen.
        return container;
    }
}
