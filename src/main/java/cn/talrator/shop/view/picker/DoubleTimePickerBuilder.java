/*
 * Collects the options for a DoubleTimePickerView. Each setter stores one value and returns the
 * builder, so calls chain. build() hands the whole builder to the view, which reads these
 * package-private fields directly. Nothing is checked here: null dates and a null or short type
 * array are left to the view.
 */
package cn.talrator.shop.view.picker;

import android.content.Context;
import android.view.View;

import cn.talrator.shop.utils.OnDoubleTimeSelectListener;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Calendar;

/**
 * Builds a DoubleTimePickerView: two time pickers (start and end) shown side by side.
 */
public class DoubleTimePickerBuilder {

    Context context;
    OnDoubleTimeSelectListener selectListener;
    OnTimeSelectChangeListener changeListener;
    View.OnClickListener cancelListener;
    /**
     * Default shows all six fields, indexed year, month, day, hour, minute, second, the same order
     * as the view's FIELDS.
     */
    boolean[] type = new boolean[]{true, true, true, true, true, true};
    boolean isDialog;
    int itemVisibleCount = 5;
    float lineSpacingMultiplier = 1.6f;
    boolean alphaGradient;
    int contentTextSize = 18;
    /**
     * ARGB colour of the confirm label; the default is opaque.
     */
    int submitColor = 0xFF057DFF;
    String titleText = "";
    /**
     * When left null, the view starts that side from the current time.
     */
    Calendar startDate;
    Calendar endDate;

    public DoubleTimePickerBuilder(Context context, OnDoubleTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public DoubleTimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    /**
     * Which fields show: year, month, day, hour, minute, second.
     */
    public DoubleTimePickerBuilder setType(boolean[] type) {
        // Kept by reference. The view hides a field whose index falls past the array's end, and
        // hides every field when the array is null.
        this.type = type;
        return this;
    }

    public DoubleTimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public DoubleTimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public DoubleTimePickerBuilder setItemVisibleCount(int count) {
        this.itemVisibleCount = count;
        return this;
    }

    public DoubleTimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public DoubleTimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        return this;
    }

    public DoubleTimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public DoubleTimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public DoubleTimePickerBuilder setTitleText(String title) {
        this.titleText = title;
        return this;
    }

    /**
     * The start and end times the pickers open at.
     */
    public DoubleTimePickerBuilder setDoubleDate(Calendar startDate, Calendar endDate) {
        // The view clones both, so later changes to these Calendar objects do not move the
        // pickers.
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public DoubleTimePickerView build() {
        // Each call creates a new view from the current settings, so the builder can be reused.
        return new DoubleTimePickerView(this);
    }
}
