// Stand-in for JShare (cn.jiguang.share.android.api), written from the app's callers.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/** What to share: title, text, link and image, and the kind of share (shareType). */
public class ShareParams {

    private String mTitle;
    private String mText;
    private int mShareType;
    private String mUrl;
    private Bitmap mImageData;
    private String mImageUrl;
    private String mImagePath;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setShareType(int shareType) {
        mShareType = shareType;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setImageData(Bitmap imageData) {
        mImageData = imageData;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }
}
