/*
 * Adapts Glide to the EasyPhotos ImageEngine through one lazily created shared instance, built in
 * getInstance with double-checked locking. The three load methods start asynchronous loads into a
 * view. getCacheBitmap blocks until its request finishes, and Glide rejects that wait on the main
 * thread.
 */
package cn.talrator.goods.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * 加载图片引擎
 */

public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    //  加载图片
    @Override
    public void loadPhoto(Context context, String photoPath, ImageView imageView) {
        Glide.with(context).load(photoPath).into(imageView);
    }

    //  加载GIF图
    @Override
    public void loadGifAsBitmap(Context context, String gifPath, ImageView imageView) {
        // asBitmap decodes only the first frame, so the GIF shows as a still image.
        Glide.with(context).asBitmap().load(gifPath).into(imageView);
    }

    //  加载GIF动图
    @Override
    public void loadGif(Context context, String gifPath, ImageView imageView) {
        Glide.with(context).asGif().load(gifPath).into(imageView);
    }

    //  图片转缓存Bitmap
    @Override
    public Bitmap getCacheBitmap(Context context, String imgPath, int width, int height) throws Exception {
        // submit(width, height) sets the decode size, and get() waits for it, rethrowing a failed
        // load as an exception.
        return Glide.with(context).asBitmap().load(imgPath).submit(width, height).get();
    }
}
