/*
 * Describes one media item of a goods entry: imgPath holds a local file and imgUrl an address
 * after upload, with needUpLoad, hasImage and hasVideo as flags set by callers. Nothing here ties
 * the flags to the paths, so keeping them consistent is up to the code that fills the object. For
 * video, time and bitmap carry the duration text and an in-memory frame image.
 */
package cn.talrator.goods.moudle;

import android.graphics.Bitmap;

/**
 * 商品图片/视频：本地路径（待上传）或上传后的地址
 */
public class GoodsPicture {

    private String imgPath;
    private String imgUrl;
    /**
     * Independent of whether imgPath or imgUrl is set; callers must update it themselves.
     */
    private boolean needUpLoad;
    private boolean hasImage;
    private boolean hasVideo;
    /**
     * heigh and with hold the item's dimensions exactly as callers set them; both start at 0.
     */
    private int heigh;
    private int with;
    /** 视频时长 */
    private String time;
    /** 视频首帧 */
    private Bitmap bitmap;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isNeedUpLoad() {
        return needUpLoad;
    }

    public void setNeedUpLoad(boolean needUpLoad) {
        this.needUpLoad = needUpLoad;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public int getHeigh() {
        return heigh;
    }

    public void setHeigh(int heigh) {
        this.heigh = heigh;
    }

    public int getWith() {
        return with;
    }

    public void setWith(int with) {
        this.with = with;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
