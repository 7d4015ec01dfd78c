package cn.talrator.shop.utils;

import android.view.View;

/**
 * Click listener that ignores taps coming sooner than the given interval after the last handled
 * one.
 */
public abstract class OnClickEvent implements View.OnClickListener {

    private long interval;
    private long lastClick;

    public OnClickEvent(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (lastClick == 0 || now - lastClick >= interval) {
            lastClick = now;
            singleClick(v);
        }
    }

    public abstract void singleClick(View v);
}
