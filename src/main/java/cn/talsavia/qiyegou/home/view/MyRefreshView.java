/*
 * MyRefreshView adds setBg to the pull-to-refresh layout. A null or empty URL clears the
 * background at once. Otherwise Glide loads the image asynchronously and sets it as the background
 * once it is ready.
 */
package cn.talsavia.qiyegou.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * The home page's pull-to-refresh layout, whose background shows the holiday style's top image.
 */
public class MyRefreshView extends QMUIPullRefreshLayout {

    public MyRefreshView(Context context) {
        super(context);
    }

    public MyRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBg(String url) {
        if (TextUtils.isEmpty(url)) {
            setBackground(null);
            return;
        }
        // If the load fails, onResourceReady is never called and the current background stays as
        // it was.
        Glide.with(getContext()).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                setBackground(resource);
            }
        });
    }
}
