/*
 * Static helpers that load an image address into an ImageView with Glide, each with its own
 * placeholder, error image, caching or corner rounding. Every loader returns without doing
 * anything when the view or context is null, or when it is called off the main thread.
 */
package cn.talrator.qiyegou.utils.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.talrator.qiyegou.utils.R;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.glide.RoundCornersTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QYGGlideUtils {

    /**
     * Shared options that use the same drawable as both placeholder and error image. myOptions1
     * adds nothing, so it gives no placeholder and no error image.
     */
    private static RequestOptions myOptions = new RequestOptions()
            .placeholder(R.drawable.none)
            .error(R.drawable.none);
    private static RequestOptions myOptions1 = new RequestOptions();


    /**
     * 加载定位图标
     */
    public static void loadLocation(Context context, String address, ImageView imageView) {
        if (imageView == null || context == null) {
            return;
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        // The location icon shows both while the image loads and when loading fails.
        GlideApp.with(context)
                .load(address)
                .error(R.drawable.icon_nav_location)
                .placeholder(R.drawable.icon_nav_location)
                .into(imageView);
    }

    public static void loadMessage(Context context, String address, ImageView imageView) {
        if (imageView == null || context == null) {
            return;
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        GlideApp.with(context)
                .load(address)
                .error(R.drawable.icon_nav_message)
                .placeholder(R.drawable.icon_nav_message)
                .into(imageView);
    }

    /**
     * 加载一般图片，allowAnimation为false时只加载为静态图
     */
    public static void loadImageViewDefault(Context context, String address, ImageView imageView, boolean allowAnimation) {
        if (imageView == null || context == null) {
            return;
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        // asBitmap decodes a single frame, so an animated image shows as a still. DATA caches the
        // fetched source data on disk rather than the decoded result.
        if (allowAnimation) {
            GlideApp.with(context).load(address).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        } else {
            GlideApp.with(context).asBitmap().load(address).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        }
    }

    public static void loadNew(Context context, String address, ImageView imageView) {
        if (imageView == null || context == null) {
            return;
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        GlideApp.with(context)
                .load(address)
                .error(R.drawable.icon_qyg_d)
                .into(imageView);
    }

    /**
     * 图片加载，并且给四边加圆角
     */
    public static void loadImageViewRoundCorner(Context context, String address, ImageView imageView) {
        // Defaults to showing the placeholder and error drawable.
        loadImageViewRoundCorner(context, address, imageView, true);
    }

    /**
     * 图片加载，并且给四边加圆角，是否显示默认图片
     */
    public static void loadImageViewRoundCorner(Context context, String address, ImageView imageView, boolean isShow) {
        if (imageView == null || context == null) {
            return;
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        // Rounds all four corners with an 8dp radius, building a new transformation on each call.
        RoundCornersTransformation transformation = new RoundCornersTransformation(context, QMUIDisplayHelper.dp2px(context, 8),
                RoundCornersTransformation.CornerType.ALL);
        GlideApp.with(context)
                .load(address)
                .apply(isShow ? myOptions : myOptions1)
                .skipMemoryCache(true)
                .transform(transformation).into(imageView);
    }

}
