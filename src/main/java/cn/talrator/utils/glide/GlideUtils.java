package cn.talrator.utils.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;

/**
 * Picture loading into an ImageView. Each does nothing when the view or context is missing, or
 * off the main thread (where Glide's into() cannot run). While loading and on error a light grey
 * stands in for the picture, where noted.
 */
public class GlideUtils {

    private static final int PLACEHOLDER = Color.parseColor("#EEEEEE");

    private static boolean cannotLoad(Object with, ImageView imageView) {
        return with == null || imageView == null || !Util.isOnMainThread();
    }

    /**
     * 加载一般图片, with the grey placeholder.
     */
    public static void loadImageView(Context context, String url, ImageView imageView) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        GlideApp.with(context)
                .load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER))
                .error(new ColorDrawable(PLACEHOLDER))
                .into(imageView);
    }

    /**
     * 加载资源图片 (a drawable of the app).
     */
    public static void loadImageView(Context context, int resId, ImageView imageView) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        GlideApp.with(context).load(resId).into(imageView);
    }

    /**
     * Banner pictures: cropped to fill the view, no placeholder.
     */
    public static void loadImageView1(Context context, String url, ImageView imageView) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        GlideApp.with(context)
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Logos and goods pictures: the grey placeholder, no fade, the download and the result both
     * cached.
     */
    public static void loadImageView2(Context context, String url, ImageView imageView) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        GlideApp.with(context)
                .load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER))
                .error(new ColorDrawable(PLACEHOLDER))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载一般图片 as a still picture (a GIF shows its first frame); the download is cached.
     */
    public static void loadImageViewDefault(Context context, String url, ImageView imageView) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        GlideApp.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }

    /**
     * As above, for a drawable resource.
     */
    public static void loadImageViewDefault(Context context, @DrawableRes int resId, ImageView imageView) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        GlideApp.with(context).asBitmap().load(resId).into(imageView);
    }

    /**
     * As above, tied to the fragment's lifecycle.
     */
    public static void loadImageViewDefault(Fragment fragment, String url, ImageView imageView) {
        if (cannotLoad(fragment, imageView) || fragment.getActivity() == null) {
            return;
        }
        GlideApp.with(fragment).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }
}
