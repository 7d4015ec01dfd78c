/*
 * Holds an image, a title, two link strings and an int link type. It can be written to an Android
 * Parcel and rebuilt from one through CREATOR.
 */
package cn.talsavia.qiyegou.home.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class AD implements Parcelable {
    private String image;
    private String linkParams;
    private int linkType;
    private String title;
    private String goodsLink;

    public String getGoodsLink() {
        return goodsLink;
    }

    public void setGoodsLink(String goodsLink) {
        this.goodsLink = goodsLink;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLinkParams() {
        return linkParams;
    }

    public void setLinkParams(String linkParams) {
        this.linkParams = linkParams;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: image, linkParams,
     * linkType, title, goodsLink. Parcel data has no field names, so changing the order or adding
     * a field on only one side shifts every later value.
     */
    public AD(Parcel in) {
        image = in.readString();
        linkParams = in.readString();
        linkType = in.readInt();
        title = in.readString();
        goodsLink = in.readString();
    }

    /**
     * Leaves every String null and linkType at 0 until the setters fill them.
     */
    public AD() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(linkParams);
        dest.writeInt(linkType);
        dest.writeString(title);
        dest.writeString(goodsLink);

    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling.
     * newArray only allocates an array of nulls.
     */
    public static final Creator<AD> CREATOR = new Creator<AD>() {
        @Override
        public AD createFromParcel(Parcel in) {
            return new AD(in);
        }

        @Override
        public AD[] newArray(int size) {
            return new AD[size];
        }
    };
}
