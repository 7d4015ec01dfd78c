// Stand-in for JShare (cn.jiguang.share.android.model), written from the app's callers.
package cn.jiguang.share.android.model;

/** A platform user's id, name, picture and gender. */
public class UserInfo extends BaseResponseInfo {

    private final String mOpenid;
    private final String mName;
    private final String mImageUrl;
    private final int mGender;

    public UserInfo(String openid, String name, String imageUrl, int gender) {
        mOpenid = openid;
        mName = name;
        mImageUrl = imageUrl;
        mGender = gender;
    }

    public String getOpenid() {
        return mOpenid;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public int getGender() {
        return mGender;
    }
}
