/* Stand-in for android-gif-drawable's GifImageView, written from the app's callers: an ImageView showing a GifDrawable. */
package pl.droidsonroids.gif;

import android.content.Context;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }
}
