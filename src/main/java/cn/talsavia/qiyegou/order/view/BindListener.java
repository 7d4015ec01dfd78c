/*
 * Gives each view that a vlayout layout helper binds one of two bottom background drawables. Which
 * drawable is used is fixed by the flag passed at construction, so one instance always applies the
 * same background.
 */
package cn.talsavia.qiyegou.order.view;

import android.view.View;

import cn.talsavia.qiyegou.order.R;

import com.alibaba.android.vlayout.layout.BaseLayoutHelper;

public class BindListener implements BaseLayoutHelper.LayoutViewBindListener {
    private boolean useBottomBackground;

    public BindListener(boolean useBottomBackground) {
        this.useBottomBackground = useBottomBackground;
    }

    @Override
    public void onBind(View view, BaseLayoutHelper layoutHelper) {
        if (useBottomBackground)
            view.setBackgroundResource(R.drawable.qyg_buy_bg_bottom);
        else view.setBackgroundResource(R.drawable.qyg_buy_bg_bottom1);
    }
}
