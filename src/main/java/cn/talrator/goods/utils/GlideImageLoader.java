/*
 * Loads banner images through GlideUtils with the application context and does nothing when called
 * off the main thread. path is cast to String, so any other non-null type throws
 * ClassCastException.
 */
package cn.talrator.goods.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.talrator.utils.glide.GlideUtils;

import com.bumptech.glide.util.Util;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (Util.isOnMainThread()) {//只在主线程加载
            GlideUtils.loadImageView1(context.getApplicationContext(),(String) path, imageView);
        }
    }
}
