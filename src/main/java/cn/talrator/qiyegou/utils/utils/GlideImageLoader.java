/*
 * Banner image loader that treats each item as a String address and loads it through GlideUtils
 * with the application context. It does nothing when called off the main thread.
 */
package cn.talrator.qiyegou.utils.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.talrator.utils.glide.GlideUtils;

import com.bumptech.glide.util.Util;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        if (Util.isOnMainThread()) {
            GlideUtils.loadImageView1(context.getApplicationContext(), (String) o, imageView);
        }
    }
}
