/*
 * Request body for publishing a group buy. It is write-only: callers set each field through its
 * setter, and nothing here reads the values back. String fields stay null when never set, while
 * comeFrom defaults to 0.
 */
package com.cymevel.brand.model;

/**
 * 发布拼团的请求体
 */
public class BrandReleaseBean {

    /**
     * Coordinates are kept as strings, so no rounding or number formatting happens here.
     */
    private String lat;
    private String lon;
    /**
     * An int, so a caller that never sets it sends 0, not null.
     */
    private int comeFrom;
    private String content;
    private String endTime;
    private String platForm;
    private String goodsId;
    private String shareGoodId;
    private String images;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setShareGoodId(String shareGoodId) {
        this.shareGoodId = shareGoodId;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
