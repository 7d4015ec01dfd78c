// Stand-in for ImagePreview (com.previewlibrary), written from the app's callers.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/** One image (or video) to preview, with where its thumbnail sits on screen. */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
