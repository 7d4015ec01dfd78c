/*
 * Stand-in for android-gif-drawable's GifDrawable, written from the app's callers: the real library's native decoder
 * is built for Android devices only and can't load on a desktop JVM. It shows the GIF's first frame.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decode(res, id));
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        InputStream in = res.openRawResource(id);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + res.getResourceName(id));
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    /** Plays the animation again from its first frame: the first frame is all this stand-in shows. */
    public void reset() {
        invalidateSelf();
    }

    /** Frees the frame's pixels; the drawable is not to be drawn afterwards. */
    public void recycle() {
        getBitmap().recycle();
    }
}
