/*
 * Carries three public strings between screens as a Parcelable. writeToParcel writes logo, name
 * and mobi, and CREATOR rebuilds the object through the protected constructor.
 */
package cn.talsavia.qiyegou.user.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the user centre shows of the signed-in user: avatar, name and phone; handed to the profile screen.
 */
public class UserInfo implements Parcelable {

    public String logo;
    public String name;
    public String mobi;

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        // Reads must follow the write order in writeToParcel exactly, so a new field has to go in
        // at the same place in both.
        logo = in.readString();
        name = in.readString();
        mobi = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(name);
        dest.writeString(mobi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
