// Stand-in for ImagePreview (com.previewlibrary), written from the app's callers.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/** Told by the image loader how a preview load ended. */
public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
