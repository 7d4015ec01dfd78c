/*
 * Click listener that passes a click on to onMultiClick only if enough time has passed since the
 * last accepted click, and otherwise shows a toast.
 */
package cn.talrator.base;

import android.view.View;

import cn.talrator.utils.app.ToastUtils;

/**
 * 防双击
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    /**
     * Static, so every instance shares it: an accepted click on one view blocks clicks on any
     * other view until the delay passes.
     */
    private static long lastClickTime = 0;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    //用户自设时间
    private int USER_NEED_MIN_CLICK_DELAY_TIME = -1;


    /**
     * Values of 100 ms or less are ignored, which keeps the 1000 ms default.
     */
    public void setTime(int time) {
        if (time > 100)
            this.USER_NEED_MIN_CLICK_DELAY_TIME = time;
    }


    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= (USER_NEED_MIN_CLICK_DELAY_TIME <= 0 ? MIN_CLICK_DELAY_TIME : USER_NEED_MIN_CLICK_DELAY_TIME)) {
            lastClickTime = curClickTime;
            onMultiClick(v);
        } else {
            ToastUtils.makeTextShort("您操作太快了,我有点跟不上...");
        }
    }

    public abstract void onMultiClick(View v);
}
