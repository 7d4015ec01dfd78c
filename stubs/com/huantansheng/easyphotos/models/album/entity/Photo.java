// Stand-in for EasyPhotos (com.huantansheng.easyphotos), written from the app's callers.
package com.huantansheng.easyphotos.models.album.entity;

/** One picked image or video. */
public class Photo {

    public String name;
    public String path;
    public String type;
    public int width;
    public int height;
    public long size;
    public long duration;
    public long time;
    public boolean selected;

    public Photo(String name, String path, long time, int width, int height, long size, long duration, String type) {
        this.name = name;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    public boolean isVideo() {
        return type != null && type.startsWith("video");
    }
}
