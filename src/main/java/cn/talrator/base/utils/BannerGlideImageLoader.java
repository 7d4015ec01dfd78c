/*
 * Image loader for the banner library: it loads each path through Glide as a bitmap with 20 px
 * rounded corners, sized to the ImageView's current width and height.
 */
package cn.talrator.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        loadRoundedCornersImage(context, imageView, path);
    }

    public void loadRoundedCornersImage(final Context context, final ImageView imageView, Object path) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .override(imageView.getWidth(), imageView.getHeight());
        Glide.with(context).asBitmap().load(path).apply(requestOptions).into(imageView);
    }
}
