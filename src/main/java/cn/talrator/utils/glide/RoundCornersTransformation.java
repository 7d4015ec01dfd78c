/*
 * Draws the picture through a shader of itself into a rounded rectangle, then repaints the corners
 * that should stay square. equals, hashCode and the disk cache key are all built from the radius
 * and the corner type, so Glide can reuse a cached result made by an equal transformation.
 */
package cn.talrator.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners of a picture: all four, or only the top or bottom two.
 */
public class RoundCornersTransformation extends BitmapTransformation {

    private static final String ID = "cn.talrator.utils.glide.RoundCornersTransformation";

    public enum CornerType {
        ALL, TOP, BOTTOM
    }

    private final int mRadius;
    private final CornerType mCornerType;

    public RoundCornersTransformation(Context context, int radius, CornerType cornerType) {
        mRadius = radius;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source's own width and height; outWidth and outHeight do not size
        // it.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(width, height, config);
        // Marks the bitmap as having alpha, so the pixels left outside the rounded shape stay
        // transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        // The square corners come back by painting over the rounded ones that must stay square.
        if (mCornerType == CornerType.TOP) {
            // TOP keeps only the top corners round by repainting a full-width strip mRadius high
            // at the bottom: a 100 by 100 picture with radius 10 repaints the rect from 0,90 to
            // 100,100.
            canvas.drawRect(new RectF(0, height - mRadius, width, height), paint);
        } else if (mCornerType == CornerType.BOTTOM) {
            // BOTTOM does the same with the strip at the top, from 0 down to mRadius.
            canvas.drawRect(new RectF(0, 0, width, mRadius), paint);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornersTransformation
                && ((RoundCornersTransformation) o).mRadius == mRadius
                && ((RoundCornersTransformation) o).mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        // Radius 8 with TOP (ordinal 1) gives ID.hashCode() + 81, which agrees with equals, since
        // both use the same two fields.
        return ID.hashCode() + mRadius * 10 + mCornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius + mCornerType).getBytes(Charset.forName("UTF-8")));
    }
}
