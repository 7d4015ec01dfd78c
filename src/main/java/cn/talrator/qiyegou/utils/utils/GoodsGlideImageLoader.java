/*
 * Banner image loader that treats each item as a String address and loads it through GlideUtils
 * with the context it was given. It loads only on the main thread.
 */
package cn.talrator.qiyegou.utils.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.talrator.utils.glide.GlideUtils;

import com.bumptech.glide.util.Util;
import com.youth.banner.loader.ImageLoader;

public class GoodsGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        if (Util.isOnMainThread()) {
            GlideUtils.loadImageView1(context, (String) o, imageView);
        }
    }
}
